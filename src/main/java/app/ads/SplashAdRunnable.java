/*
 * Shows the stored AdMob interstitial in the splash flow when run. It sets the showing flag, shows
 * the ad, attaches AppOpenShowCallback to complete the flow, and advances the frequency counter.
 * admobInterstitial must be non-null here, since it is dereferenced without a check.
 */
package app.ads;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public final class SplashAdRunnable implements Runnable {
    public final AdActivity activity;
    public final SplashSingleInstance.OnCompleteListener callback;

    public SplashAdRunnable(AdActivity activity, SplashSingleInstance.OnCompleteListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final void run() {

        AppOpenManager.isShowingAd = true;
        AdsUtility.admobInterstitial.show(activity);
        AdsUtility.admobInterstitial.setFullScreenContentCallback(new AppOpenShowCallback(callback, activity));
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
    }
}
