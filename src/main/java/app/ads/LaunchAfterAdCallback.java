package app.ads;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * Both outcomes lower the flag, close the dialog, advance activityAdIndex and start the stored
 * intent.
 */
public class LaunchAfterAdCallback extends l_2 {
    public final IntentLaunchCallback launcher;

    public LaunchAfterAdCallback(IntentLaunchCallback callback) {
        this.launcher = callback;
    }

    @Override
    public void a() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        IntentLaunchCallback launch = this.launcher;
        // The launch uses the activity and intent held by IntentLaunchCallback.
        launch.activity.startActivity(launch.intent);
    }

    @Override
    public void b(j6.a error) {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        IntentLaunchCallback launch = this.launcher;
        launch.activity.startActivity(launch.intent);
    }

    @Override
    public void d() {
    }
}
