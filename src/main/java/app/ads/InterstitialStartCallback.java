package app.ads;

import android.content.Intent;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class InterstitialStartCallback extends l_2 {
    public final AdActivity activity;
    public final Intent launchIntent;

    public InterstitialStartCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        launchIntent = intent;
    }

    @Override
    public void d() {
    }

    @Override
    public void a() {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(launchIntent);
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void b(j6.a adError) {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(launchIntent);
    }
}
