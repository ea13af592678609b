package app.ads;

import android.content.Intent;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class IntentAdCallback implements lc.a {
    public final AdActivity activity;
    public final Intent intent;

    public IntentAdCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(nc.a code) {
        AdActivity.dismissDialog();
        activity.startActivity(intent);
    }

    @Override
    public void b() {
    }

    @Override
    public void h() {
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(intent);
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void i() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(intent);
    }
}
