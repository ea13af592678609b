/*
 * Finishes the path that IntentLaunchCallback starts. When the ad is dismissed or fails to show,
 * it clears the showing flag, dismisses the dialog, advances the frequency counter once and starts
 * the stored intent from the stored activity. Both outcomes lead to the same next screen.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class LaunchAfterAdCallback extends FullScreenContentCallback {
    public final IntentLaunchCallback launcher;

    public LaunchAfterAdCallback(IntentLaunchCallback callback) {
        this.launcher = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();

        launcher.activity.startActivity(launcher.intent);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();

        launcher.activity.startActivity(launcher.intent);
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
