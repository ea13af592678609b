package app.ads;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

/**
 * Both outcomes clear the shared ad, lower the showing flag, close the dialog and complete the
 * splash.
 */
public class AppOpenShowCallback extends l_2 {
    public final SplashSingleInstance.OnCompleteListener callback;
    public final AdActivity activity;

    public AppOpenShowCallback(SplashSingleInstance.OnCompleteListener callback, AdActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void a() {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
        // Only a() schedules a refresh. b(), which receives an error, does not.
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void b(j6.a error) {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
    }

    @Override
    public void d() {
    }
}
