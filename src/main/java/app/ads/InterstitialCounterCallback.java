package app.ads;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class InterstitialCounterCallback extends l_2 {

    public final SplashLoadCallback parent;

    public InterstitialCounterCallback(SplashLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void d() {
    }

    @Override
    public void a() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        parent.splashHost.onComplete();
    }

    @Override
    public void b(j6.a adError) {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        parent.splashHost.onComplete();
    }
}
