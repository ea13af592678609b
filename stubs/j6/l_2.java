// Stand-in for Google Mobile Ads' full-screen content callback (obfuscated name j6.l_2).
package j6;

public class l_2 {
    // The ad was dismissed.
    public void a() {
    }

    // The ad failed to show.
    public void b(a error) {
    }

    // The ad was shown.
    public void d() {
    }
}
