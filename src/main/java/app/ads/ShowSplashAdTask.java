/*
 * Runnable that shows the cached GreedyGame interstitial during the splash flow, using a
 * SplashGGAdCallback bound to listener. It then rotates the GreedyGame id index and advances the
 * per-screen ad counter.
 */
package app.ads;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public final class ShowSplashAdTask implements Runnable {
    public final SplashSingleInstance.OnCompleteListener listener;
    public final AdActivity activity;

    @Override
    public final void run() {

        AdsUtility.ggInterstitial.setListener(new SplashGGAdCallback(listener, activity));
        AppOpenManager.isShowingAd = true;
        AdsUtility.ggInterstitial.show(activity);
        // Both indices advance as soon as show is called, before the ad ends. The id list must be
        // non-empty and interstitialFrequency non-zero.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
    }

    public ShowSplashAdTask(SplashSingleInstance.OnCompleteListener listener, AdActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }
}
