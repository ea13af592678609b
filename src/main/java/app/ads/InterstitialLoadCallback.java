/*
 * Completes an AdMob interstitial load by storing the ad, or null on failure, in
 * AdsUtility.admobInterstitial, then calls AdActivity.afterInterstitialLoad with the callback's
 * activity in both cases.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdsUtility.AdCallback callback;

    public InterstitialLoadCallback(AdsUtility.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i("AdsUtility", loadAdError.getMessage());
        AdsUtility.admobInterstitial = null;
        // The callback must be an ActivityHolderCallback; any other AdCallback type throws
        // ClassCastException here.
        AdActivity.afterInterstitialLoad(((ActivityHolderCallback)callback).activity);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        AdsUtility.admobInterstitial = interstitialAd;
        AdActivity.afterInterstitialLoad(((ActivityHolderCallback)callback).activity);
    }
}
