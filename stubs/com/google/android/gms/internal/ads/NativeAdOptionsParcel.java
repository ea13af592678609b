// Stand-in for an internal of Google Mobile Ads' native ad loading: the native ad options.
package com.google.android.gms.internal.ads;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean a, int b, boolean c, int d, VideoOptionsParcel video, boolean e, int f) {
    }
}
