// Stand-in for Google Mobile Ads' interstitial ad, not rebuilt: a blank ad that the user closes at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import adstub.AdNet;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    // Offline the callback gets a failure, online a blank ad.
    public static void load(Context context, String unitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdNet.load(context, () -> callback.onAdLoaded(new InterstitialAd()), () -> callback.onAdFailedToLoad(LoadAdError.offline()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // Reported shown, then dismissed.
    public void show(Activity activity) {
        // The callback is read when the post runs, so one set after showing still hears it.
        AdNet.post(() -> AdNet.shownThenDismissed(callback));
    }
}
