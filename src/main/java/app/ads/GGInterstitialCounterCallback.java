/*
 * Reacts to a GreedyGame interstitial. Close, show failure and load failure each advance the
 * shared frequency counter once and then run the completion listener, so the caller proceeds
 * whatever the outcome. Close and show failure also clear the showing flag. The loaded and opened
 * events do nothing.
 */
package app.ads;

import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class GGInterstitialCounterCallback implements GGInterstitialEventsListener {
    public final SplashSingleInstance.OnCompleteListener callback;

    public GGInterstitialCounterCallback(SplashSingleInstance.OnCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        // With a frequency of 4 and an index of 3, the next value is 0.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        callback.onComplete();
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        callback.onComplete();
    }

    @Override
    public void onAdLoadFailed(AdErrors error) {
        // A load failure leaves isShowingAd as it is.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        callback.onComplete();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
