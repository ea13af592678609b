package app.ads;

import android.content.Intent;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * A GG load success does nothing here. Load failure, close and show failure each advance the
 * counter and start the intent.
 */
public class IntentStartCallback implements lc.a {

    public final AdActivity activity;
    public final Intent intent;

    public IntentStartCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void b() {

    }

    @Override
    public void a(nc.a adError) {
        // Load failure leaves isShowingAd unchanged. interstitialFrequency must be non-zero.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        activity.startActivity(intent);
    }

    @Override
    public void f() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        activity.startActivity(intent);
    }

    @Override
    public void i() {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency;
        activity.startActivity(intent);
    }

    @Override
    public void h() {

    }
}
