// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.k1_2: the request).
package t7;

public class k1_2 {
    public k1_2(j1_2 builder) {
    }
}
