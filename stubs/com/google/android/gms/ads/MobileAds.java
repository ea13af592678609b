// Stand-in for Google Mobile Ads' SDK initialisation (not rebuilt): it always completes, with no mediation adapters.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;

import adstub.AdNet;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        AdNet.post(() -> listener.onInitializationComplete(Collections::emptyMap));
    }
}
