// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.og_2: wraps the native-ad-loaded listener).
package t7;

public class og_2 {
    final x6.b.c_2 a;

    public og_2(x6.b.c_2 listener) {
        a = listener;
    }
}
