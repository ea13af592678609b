/*
 * Ends a full-screen ad shown in the splash flow. On dismissal or show failure it clears the
 * stored interstitial and the showing flag, dismisses the activity's dialog and runs the
 * completion listener. Unlike AppOpenFullScreenCallback, it leaves activityAdIndex untouched.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class AppOpenShowCallback extends FullScreenContentCallback {
    public final SplashSingleInstance.OnCompleteListener callback;
    public final AdActivity activity;

    public AppOpenShowCallback(SplashSingleInstance.OnCompleteListener callback, AdActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        // The statics are cleared before onComplete runs, so the completion step already sees no
        // ad in progress and no stored interstitial.
        AdActivity.dismissDialog();
        callback.onComplete();
        // Only the dismissal schedules a refresh; a show failure does not.
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
