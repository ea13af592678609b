// Stand-in for the null check (obfuscated name h2.a) that Google Mobile Ads' loaders use.
package h2;

public final class a {
    private a() {
    }

    public static <T> T j(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
