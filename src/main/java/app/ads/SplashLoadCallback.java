/*
 * Load callback for the splash AdMob interstitial. A loaded ad is shown at once over host, and
 * InterstitialCounterCallback handles its end. A failed load dismisses the dialog, advances the
 * per-screen ad counter and completes splashHost, so startup goes on without an ad.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

// interstitial ad loader for splash ad view
public class SplashLoadCallback extends InterstitialAdLoadCallback {

    public final AdActivity host;
    public final SplashSingleInstance.OnCompleteListener splashHost;

    public SplashLoadCallback(AdActivity host, SplashSingleInstance.OnCompleteListener splashHost) {
        this.host = host;
        this.splashHost = splashHost;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Log.i("AdsUtility", adError.getMessage());
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        interstitial.show(host);
        AppOpenManager.isShowingAd = true;
        // Rotates to the next AdMob interstitial id for later loads; interstitialIds must be
        // non-empty.
        AdsUtility.admobInterstitialIndex = (AdsUtility.admobInterstitialIndex + 1) % AdsUtility.config.admob.interstitialIds.size();
        // The full-screen callback is given this object because it reaches splashHost through it.
        interstitial.setFullScreenContentCallback(new InterstitialCounterCallback(this));
    }
}
