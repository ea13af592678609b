package app.ads;

import android.util.Log;

import j6.m_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

// interstitial ad loader for splash ad view
public class SplashLoadCallback extends t6.b {

    public final AdActivity host;
    public final SplashSingleInstance.OnCompleteListener splashHost;

    public SplashLoadCallback(AdActivity host, SplashSingleInstance.OnCompleteListener splashHost) {
        this.host = host;
        this.splashHost = splashHost;
    }

    @Override
    public void a(m_2 adError) {
        Log.i("AdsUtility", adError.b_3);
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }

    @Override
    public void b(Object a) {
        t6.a interstitial = (t6.a) a;
        interstitial.d(host);
        AppOpenManager.isShowingAd = true;
        AdsUtility.admobInterstitialIndex = (AdsUtility.admobInterstitialIndex + 1) % AdsUtility.config.admob.interstitialIds.size();
        interstitial.b(new InterstitialCounterCallback(this));
    }
}
