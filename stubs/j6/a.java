// Stand-in for Google Mobile Ads' ad error (obfuscated name j6.a).
package j6;

public class a {
    // The error message.
    public final String b_3;

    public a(String message) {
        b_3 = message;
    }

    @Override
    public String toString() {
        return b_3;
    }
}
