/*
 * Full-screen callback for an AdMob app-open ad shown by AppOpenManager: sets the shared showing
 * flag when shown, and on dismissal drops the spent ad, clears the flag and asks the manager to
 * fetch another.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd(null);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    /**
     * A show failure changes nothing, so isShowingAd and appOpenAd keep their values.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
