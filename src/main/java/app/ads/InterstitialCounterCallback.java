/*
 * Full-screen callback for the splash AdMob interstitial loaded by SplashLoadCallback. Whether the
 * ad is dismissed or fails to show, it clears isShowingAd, dismisses the dialog, advances
 * activityAdIndex and completes the parent's splash listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class InterstitialCounterCallback extends FullScreenContentCallback {

    public final SplashLoadCallback parent;

    public InterstitialCounterCallback(SplashLoadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        // Counts this ad opportunity modulo interstitialFrequency, which must be non-zero, even
        // when the ad failed to show.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        parent.splashHost.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        parent.splashHost.onComplete();
    }
}
