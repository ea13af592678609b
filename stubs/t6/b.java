// Stand-in for Google Mobile Ads' interstitial load callback (obfuscated name t6.b).
package t6;

import j6.m_2;

public class b {
    // The load failed.
    public void a(m_2 error) {
    }

    // The ad (a t6.a) loaded.
    public void b(Object ad) {
    }
}
