// Stand-in for an internal of Google Mobile Ads' native ad loading (obfuscated name t7.o2_2: the video options parcel).
package t7;

public class o2_2 {
    public o2_2(j6.u_2 options) {
    }
}
