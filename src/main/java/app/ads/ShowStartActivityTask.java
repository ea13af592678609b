/*
 * Runnable that shows the cached AdMob interstitial over activity and advances the per-screen ad
 * counter. It attaches an InterstitialStartCallback that opens intent once the ad is dismissed or
 * fails to show.
 */
package app.ads;

import android.content.Intent;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public final class ShowStartActivityTask implements Runnable {
    public final AdActivity activity;
    public final Intent intent;

    @Override
    public final void run() {

        AppOpenManager.isShowingAd = true;
        AdsUtility.admobInterstitial.show(activity);
        AdsUtility.admobInterstitial.setFullScreenContentCallback(new InterstitialStartCallback(activity, intent));
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
    }

    public ShowStartActivityTask(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }
}
