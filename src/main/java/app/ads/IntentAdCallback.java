/*
 * GreedyGame interstitial listener that opens intent in activity once the ad is over. It does this
 * after a close, a load failure or a show failure, and each path also dismisses the shared dialog.
 */
package app.ads;

import android.content.Intent;

import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class IntentAdCallback implements GGInterstitialEventsListener {
    public final AdActivity activity;
    public final Intent intent;

    public IntentAdCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdLoadFailed(AdErrors code) {
        // A load failure skips the isShowingAd reset that close and show failure perform.
        AdActivity.dismissDialog();
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(intent);
        // Only a normally closed ad schedules the next ad refresh; the failure paths just
        // navigate.
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(intent);
    }
}
