// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.l5_2: the native ad options parcel).
package t7;

public class l5_2 {
    public l5_2(int version, boolean a, int b, boolean c, int d, o2_2 video, boolean e, int f) {
    }
}
