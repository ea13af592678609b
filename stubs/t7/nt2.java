// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.nt2: wraps the ad listener).
package t7;

public class nt2 {
    final j6.c_2 a;

    public nt2(j6.c_2 listener) {
        a = listener;
    }
}
