// Stand-in for an internal of Google Mobile Ads' native ad loading: makes the loader builder for one ad unit.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class AdUnitLoaderMaker {
    private final Context context;

    public AdUnitLoaderMaker(AdClient client, Context context, String unitId, AdapterFactory adapters) {
        this.context = context;
    }

    public NativeLoaderBuilder newBuilder(Context context, boolean unused) {
        return new NativeLoaderBuilder(this.context);
    }
}
