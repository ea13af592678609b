package app.ads;

import android.content.Intent;
import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * b() shows the ad. a(error), f() and i() each close the dialog and start the intent. h() does
 * nothing.
 */
public class GgInterstitialListener implements lc.a {
    public final GGInterstitialAd ad;
    public final AdActivity activity;
    public final Intent intent;

    public GgInterstitialListener(GGInterstitialAd ad, AdActivity activity, Intent intent) {
        this.ad = ad;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b() {
        // The flag is set before c(activity), so it is already true during the show.
        AppOpenManager.isShowingAd = true;
        ad.c(activity);
        // This is the only place the id index moves, so after a(error) the next attempt uses the
        // same id.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
    }

    @Override
    public void a(nc.a error) {
        Log.e("AdsUtility", new StringBuilder("GG onAdLoadFailed: ").append(error.name()).toString());
        AdActivity.dismissDialog();
        // a(error) leaves isShowingAd unchanged, unlike f() and i().
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }

    @Override
    public void h() {
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }

    @Override
    public void i() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        // a(), f() and i() each advance activityAdIndex exactly once before starting the intent.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }
}
