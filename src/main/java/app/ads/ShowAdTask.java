/*
 * Runnable that shows the cached GreedyGame interstitial over activity, with an IntentAdCallback
 * that opens intent when the ad ends. It then advances both the GreedyGame id index and the
 * per-screen ad counter.
 */
package app.ads;

import android.content.Intent;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public final class ShowAdTask implements Runnable {
    public final AdActivity activity;
    public final Intent intent;

    @Override
    public final void run() {

        // The listener is set before show, so close and failure events reach it.
        AdsUtility.ggInterstitial.setListener(new IntentAdCallback(activity, intent));
        AppOpenManager.isShowingAd = true;
        AdsUtility.ggInterstitial.show(activity);
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
    }

    public ShowAdTask(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
