/*
 * Ends a full-screen ad shown before a completion step. On dismissal or show failure it clears the
 * showing flag, advances the interstitial frequency counter, drops the stored interstitial and
 * runs the completion listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final SplashSingleInstance.OnCompleteListener callback;

    public AppOpenFullScreenCallback(SplashSingleInstance.OnCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd = false;
        // The counter cycles through 0 to interstitialFrequency minus 1, so with a frequency of 3,
        // index 2 becomes 0. A frequency of 0 makes the modulo throw ArithmeticException.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        AdsUtility.admobInterstitial = null;
        callback.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        AppOpenManager.isShowingAd = false;
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        // This completes before clearing admobInterstitial, the reverse of the dismissal.
        callback.onComplete();
        AdsUtility.admobInterstitial = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
