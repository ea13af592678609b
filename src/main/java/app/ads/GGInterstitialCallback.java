/*
 * GreedyGame interstitial listener for the splash flow, where a loaded ad is shown at once over
 * host. Each way the ad can end (closed, failed to load or failed to show) dismisses the shared
 * dialog, advances activityAdIndex and completes splashHost, so startup can continue.
 */
package app.ads;

import android.util.Log;

import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class GGInterstitialCallback implements GGInterstitialEventsListener {
    public final GGInterstitialAd ad;
    public final SplashSingleInstance.OnCompleteListener splashHost;
    public final AdActivity host;

    public GGInterstitialCallback(GGInterstitialAd ggAd, AdActivity host, SplashSingleInstance.OnCompleteListener splashHost) {
        ad = ggAd;
        this.host = host;
        this.splashHost = splashHost;
    }

    @Override
    public void onAdLoaded() {
        AppOpenManager.isShowingAd = true;
        ad.show(host);
        // Rotates to the next GreedyGame interstitial id; the id list must be non-empty.
        AdsUtility.ggInterstitialIndex = (AdsUtility.ggInterstitialIndex + 1) % AdsUtility.config.greedyGame.interstitialIds.size();
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
        // isShowingAd is set only in onAdLoaded. So a load failure leaves it alone, while close
        // and show failure clear it.
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        // activityAdIndex cycles modulo interstitialFrequency, for example 0, 1, 2, 0 for a
        // frequency of 3. A frequency of 0 throws ArithmeticException.
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }

    @Override
    public void onAdLoadFailed(AdErrors code) {
        Log.e("AdsUtility", "GG onAdLoadFailed: " + code.name());
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }

    @Override
    public void onAdShowFailed() {
        Log.e("AdsUtility", "GG onAdShowFailed: ");
        AppOpenManager.isShowingAd = false;
        AdActivity.dismissDialog();
        AdsUtility.activityAdIndex = (AdsUtility.activityAdIndex + 1) % AdsUtility.config.interstitialFrequency.intValue();
        splashHost.onComplete();
    }
}
