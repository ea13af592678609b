/*
 * Loads an AdMob interstitial before opening an intent. A failed load dismisses the dialog,
 * advances the frequency counter and starts the intent at once. A loaded ad is shown, the
 * interstitial id index moves on, and LaunchAfterAdCallback is attached to start the intent when
 * the ad ends.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class IntentLaunchCallback extends InterstitialAdLoadCallback {
    public final AdActivity activity;
    public final Intent intent;

    public IntentLaunchCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Log.i("AdsUtility", error.getMessage());
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitial) {
        interstitial.show(activity);
        AppOpenManager.isShowingAd = true;
        // Only a successful load rotates the id, so after a failure the next load reuses the same
        // id.
        AdsUtility.admobInterstitialIndex = (AdsUtility.admobInterstitialIndex + 1) % AdsUtility.config.admob.interstitialIds.size();
        // The callback holds this object, so its handlers can reach the activity and intent to
        // launch.
        interstitial.setFullScreenContentCallback(new LaunchAfterAdCallback(this));
    }
}
