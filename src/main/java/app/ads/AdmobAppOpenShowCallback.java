package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * Show callback for ads loaded by AdmobAppOpenLoadCallback. owner.config must be an AppOpenLoadHolder.
 */
public class AdmobAppOpenShowCallback extends FullScreenContentCallback {
    public final AdmobAppOpenLoadCallback owner;

    public AdmobAppOpenShowCallback(AdmobAppOpenLoadCallback obj) {
        this.owner = obj;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Called when fullscreen content is dismissed.
        AppOpenManager appOpenManager = owner.appOpenManager;
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Fetches the replacement only after the shown ad is cleared.
        appOpenManager.fetchAd(null);
        ((AppOpenLoadHolder) owner.config).activity.sdkInitialized();
    }

    /**
     * A show failure leaves appOpenAd and isShowingAd untouched.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when fullscreen content failed to show.
        Log.e("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
        ((AppOpenLoadHolder) owner.config).activity.sdkInitialized();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Called when fullscreen content is shown.
        AppOpenManager.isShowingAd = true;
    }
}
