package app.ads;

import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

/**
 * Close, show failure and load failure all complete the splash, so the caller always moves on.
 */
public class SplashGGAdCallback implements GGInterstitialEventsListener {
    public final SplashSingleInstance.OnCompleteListener callback;
    public final AdActivity activity;

    public SplashGGAdCallback(SplashSingleInstance.OnCompleteListener callback, AdActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
        // Only the close schedules a refresh.
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
    }

    @Override
    public void onAdLoadFailed(AdErrors error) {
        // A load failure leaves isShowingAd unchanged, unlike a close or a show failure.
        AdActivity.dismissDialog();
        callback.onComplete();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }
}
