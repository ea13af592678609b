/*
 * Resets interstitial state when an AdMob full-screen ad ends, whether it was dismissed or failed
 * to show: clears the shared showing flag and the cached interstitial so loadAdmobInterstitial can
 * load a new one.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class FullScreenResetCallback extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        AppOpenManager.isShowingAd=false;
        AdsUtility.admobInterstitial=null;
    }

    @Override
    public void onAdShowedFullScreenContent() {

    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.isShowingAd=false;
        AdsUtility.admobInterstitial=null;
    }
}
