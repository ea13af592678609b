// Stand-in for Google Mobile Ads' ad listener (obfuscated name j6.c_2) of banners and native ads.
package j6;

public class c_2 {
    // The ad failed to load.
    public void c(m_2 error) {
    }

    // The ad was closed; the stand-ins open nothing, so they never call it.
    public void f() {
    }
}
