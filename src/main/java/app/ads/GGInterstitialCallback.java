package app.ads;

import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class GGInterstitialCallback implements lc.a {
    public final GGInterstitialAd ad;
    public final SplashSingleInstance.OnCompleteListener splashHost;
    public final AdActivity host;

    public GGInterstitialCallback(GGInterstitialAd ggAd, AdActivity host, SplashSingleInstance.OnCompleteListener splashHost) {
        ad = ggAd;
        this.host = host;
        this.splashHost = splashHost;
    }

    @Override
    public void b() {
        AppOpenManager.isShowingAd = true;
        ad.c(host);
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
    }

    @Override
    public void h() {
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }

    @Override
    public void a(nc.a code) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + code.name());
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }

    @Override
    public void i() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }
}
