/*
 * GG interstitial listener that continues navigation once the ad is over: on load failure, show
 * failure or close, it advances the interstitial counter and starts the stored intent from the
 * activity. Load and open events do nothing.
 */
package app.ads;

import android.content.Intent;

import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class IntentStartCallback implements GGInterstitialEventsListener {

    public final AdActivity activity;
    public final Intent intent;

    public IntentStartCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdLoadFailed(AdErrors adError) {
        // The counter wraps at interstitialFrequency; with frequency 3 it goes 0, 1, 2, 0, so the
        // frequency must be positive. Load failure leaves isShowingAd untouched, unlike the other
        // two paths.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        activity.startActivity(intent);
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        activity.startActivity(intent);
    }

    @Override
    public void onAdShowFailed() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        activity.startActivity(intent);
    }

    @Override
    public void onAdOpened() {

    }
}
