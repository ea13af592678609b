/*
 * Full-screen callback for an AdMob interstitial shown before opening a screen. When the ad is
 * dismissed or fails to show, it drops the cached admobInterstitial, resets isShowingAd, dismisses
 * the dialog and starts launchIntent.
 */
package app.ads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class InterstitialStartCallback extends FullScreenContentCallback {
    public final AdActivity activity;
    public final Intent launchIntent;

    public InterstitialStartCallback(AdActivity activity, Intent intent) {
        this.activity = activity;
        launchIntent = intent;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The cached interstitial is cleared on both paths, since an AdMob interstitial object is
        // shown only once.
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(launchIntent);
        // Only a dismissed ad schedules the next refresh; a show failure just clears the cache and
        // navigates.
        AdsUtility.scheduleAdRefresh(activity.getApplicationContext());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AdsUtility.admobInterstitial = null;
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        activity.startActivity(launchIntent);
    }
}
