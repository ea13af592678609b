package app.ads;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * Clears both fields on dismissal or failure, so the next interstitial load is not skipped.
 */
public class FullScreenResetCallback extends l_2{
    @Override
    public void a() {
        AppOpenManager.isShowingAd=false;
        AdsUtility.admobInterstitial=null;
    }

    @Override
    public void d() {

    }

    @Override
    public void b(j6.a adError) {
        AppOpenManager.isShowingAd=false;
        AdsUtility.admobInterstitial=null;
    }
}
