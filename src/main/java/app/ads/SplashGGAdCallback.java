package app.ads;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

/**
 * Listener of a preloaded GG interstitial shown for a callback: close, show failure and load
 * failure each complete once.
 */
public class SplashGGAdCallback implements lc.a {
    public final SplashSingleInstance.OnCompleteListener callback;
    public final AdActivity activity;

    public SplashGGAdCallback(SplashSingleInstance.OnCompleteListener callback, AdActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void i() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
    }

    @Override
    public void a(nc.a error) {
        AdActivity.dismissDialog();
        callback.onComplete();
    }

    @Override
    public void b() {
    }

    @Override
    public void h() {
    }
}
