package app.ads;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

/**
 * f(), i() and a(error) all complete the splash, so the caller always moves on.
 */
public class InterstitialCallbackA implements lc.a {
    public final SplashSingleInstance.OnCompleteListener callback;
    public final AdActivity activity;

    public InterstitialCallbackA(SplashSingleInstance.OnCompleteListener callback, AdActivity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        callback.onComplete();
        // Only f() schedules a refresh.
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
        // a(error) leaves isShowingAd unchanged, unlike f() and i().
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
