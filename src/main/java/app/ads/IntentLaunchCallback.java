package app.ads;

import android.content.Intent;
import android.util.Log;

import j6.m_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class IntentLaunchCallback extends t6.b {
    public final AdActivity activity;
    public final Intent intent;

    public IntentLaunchCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void a(m_2 error) {
        // On error the intent still starts, so navigation does not depend on an ad.
        Log.i("AdsUtility", error.b_3);
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }

    @Override
    public void b(Object ad) {
        t6.a interstitial = (t6.a) ad;
        interstitial.d(activity);
        AppOpenManager.isShowingAd = true;
        // The id index advances only when an ad arrives. With 2 ids it alternates 0,1.
        AdsUtility.admobInterstitialIndex = (AdsUtility.admobInterstitialIndex + 1) % AdsUtility.config.admob.interstitialIds.size();
        // Starting the intent is left to LaunchAfterAdCallback.
        interstitial.b(new LaunchAfterAdCallback(this));
    }
}
