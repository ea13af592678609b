package app.ads;

import android.content.Intent;
import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * A loaded ad is shown. Load failure, close and show failure each close the dialog and start the
 * intent. Opening does nothing.
 */
public class GgInterstitialListener implements GGInterstitialEventsListener {
    public final GGInterstitialAd ad;
    public final AdActivity activity;
    public final Intent intent;

    public GgInterstitialListener(GGInterstitialAd ad, AdActivity activity, Intent intent) {
        this.ad = ad;
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onAdLoaded() {
        // The flag is set before show(activity), so it is already true during the show.
        AppOpenManager.isShowingAd = true;
        ad.show(activity);
        // This is the only place the id index moves, so after a load failure the next attempt uses the
        // same id.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
    }

    @Override
    public void onAdLoadFailed(AdErrors error) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + error.name());
        AdActivity.dismissDialog();
        // A load failure leaves isShowingAd unchanged, unlike a close or a show failure.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }

    @Override
    public void onAdShowFailed() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        // Load failure, close and show failure each advance activityAdIndex exactly once before
        // starting the intent.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        activity.startActivity(intent);
    }
}
