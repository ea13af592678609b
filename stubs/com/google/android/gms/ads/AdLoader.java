// Stand-in for Google Mobile Ads' native ad loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.AdRequestParcels;
import com.google.android.gms.internal.ads.NativeLoader;

/**
 * Unlike the SDK's AdLoader, this has no loadAd method.
 */
public class AdLoader {
    public final AdRequestParcels parcels;
    public final Context context;
    public final NativeLoader nativeLoader;

    public AdLoader(Context context, NativeLoader nativeLoader, AdRequestParcels parcels) {
        this.parcels = parcels;
        this.context = context;
        this.nativeLoader = nativeLoader;
    }
}
