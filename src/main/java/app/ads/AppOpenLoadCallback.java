/*
 * Load callback for an AdMob interstitial shown at app start. A loaded ad is shown at once over
 * host. A failed load clears the cached interstitial and completes the splash listener, so startup
 * continues without an ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class AppOpenLoadCallback extends InterstitialAdLoadCallback {

    public final AdActivity host;
    public final SplashSingleInstance.OnCompleteListener splashListener;

    public AppOpenLoadCallback(SplashSingleInstance.OnCompleteListener listener, AdActivity activity) {
        this.splashListener = listener;
        this.host = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("AdsUtility", adError.getMessage());
        splashListener.onComplete();
        AdsUtility.admobInterstitial = null;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        // The full-screen callback is attached before show, so dismissal and show-failure events
        // reach it.
        interstitial.setFullScreenContentCallback(new AdDismissCallback(this));
        AppOpenManager.isShowingAd = true;
        interstitial.show(host);
        // Rotates to the next interstitial id for the next load; interstitialIds must be
        // non-empty.
        AdsUtility.admobInterstitialIndex = (AdsUtility.admobInterstitialIndex + 1) % AdsUtility.config.admob.interstitialIds.size();
    }
}
