/*
 * Drives a GG interstitial during the splash flow. Once loaded, it marks an ad as showing, shows
 * it on the activity and rotates to the next GG interstitial ID. Load failure, show failure and
 * close each dismiss the activity's dialog, advance the interstitial counter and call the
 * completion listener so the splash can continue.
 */
package app.ads;

import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class SplashGGInterstitialCallback implements GGInterstitialEventsListener {

    public final GGInterstitialAd interstitial;
    public final AdActivity activity;
    public final SplashSingleInstance.OnCompleteListener callback;

    public SplashGGInterstitialCallback(GGInterstitialAd interstitial, AdActivity activity, SplashSingleInstance.OnCompleteListener callback) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded() {
        // Set before show, so other ad code sees an ad as active from here on; close and show
        // failure clear it.
        AppOpenManager.isShowingAd = true;
        interstitial.show(activity);
        // With three IDs the index goes 0, 1, 2, 0; the list size must be nonzero.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
    }

    @Override
    public void onAdLoadFailed(AdErrors adError) {
        // Load failure does not touch isShowingAd, because that flag is only set on load.
        Log.e("AdsUtility", "GG onAdLoadFailed: " + adError.name());
        AdActivity.dismissDialog();

        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        callback.onComplete();
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();

        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        callback.onComplete();
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AdActivity.dismissDialog();

        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        callback.onComplete();
    }

    @Override
    public void onAdOpened() {

    }
}
