package app.ads;

import android.util.Log;

import j6.m_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class AppOpenLoadCallback extends t6.b {

    public final AdActivity host;
    public final SplashSingleInstance.OnCompleteListener splashListener;

    public AppOpenLoadCallback(SplashSingleInstance.OnCompleteListener listener, AdActivity activity) {
        this.splashListener = listener;
        this.host = activity;
    }

    @Override
    public void a(m_2 adError) {
        Log.i("AdsUtility", adError.b_3);
        splashListener.onComplete();
        AdsUtility.admobInterstitial = null;
    }

    @Override
    public void b(Object a) {
        t6.a interstitial = (t6.a) a;
        interstitial.b(new AdDismissCallback(this));
        AppOpenManager.isShowingAd = true;
        interstitial.d(host);
        AdsUtility.admobInterstitialIndex = (AdsUtility.admobInterstitialIndex + 1) % AdsUtility.config.admob.interstitialIds.size();
    }
}
