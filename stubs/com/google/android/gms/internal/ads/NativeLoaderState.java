// Stand-in for an internal of Google Mobile Ads' native ad loading: what a loader knows (empty in the fallback loader).
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class NativeLoaderState {
    Context context;
    NativeAd.OnNativeAdLoadedListener loaded;
    AdListener listener;
}
