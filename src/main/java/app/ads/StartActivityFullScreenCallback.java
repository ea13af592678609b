/*
 * AdMob interstitial full-screen callback that, after the ad is dismissed or fails to show, clears
 * the showing flag and the cached interstitial, advances the interstitial counter and starts the
 * stored intent, so navigation continues either way.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class StartActivityFullScreenCallback extends FullScreenContentCallback {
    public final AdActivity activity;
    public final Intent intent;

    public StartActivityFullScreenCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // When fullscreen ad dismissed it will load user's activity
        AppOpenManager.isShowingAd = false;
        // With interstitialFrequency 4 the counter cycles 0 to 3; the frequency must be positive.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        AdsUtility.admobInterstitial = null;
        activity.startActivity(intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.

        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        // Here the intent starts before the cache is cleared, the reverse of the dismissal path;
        // both paths end with admobInterstitial set to null.
        activity.startActivity(intent);
        AdsUtility.admobInterstitial = null;
    }
}
