/*
 * Receives GG app-open ad events for AppOpenManager. A loaded ad is shown at once on the manager's
 * current activity and the GG app-open index advances. Close, show failure and load failure each
 * call sdkInitialized on the holder's activity so startup continues. The listener passed in must
 * be an AppOpenLoadHolder, because each of those three handlers casts to it.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.greedygame.core.app_open_ads.general.AppOpenAdsEventsListener;
import com.greedygame.core.app_open_ads.general.GGAppOpenAds;
import com.greedygame.core.models.general.AdErrors;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class AppOpenAdsListener implements AppOpenAdsEventsListener {

    public final AppOpenManager appOpenManager;
    public final AppOpenManager.LoadListener listener;

    public AppOpenAdsListener(AppOpenManager appOpenManager, AppOpenManager.LoadListener listener) {
        this.appOpenManager = appOpenManager;
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        ((AppOpenLoadHolder) this.listener).activity.sdkInitialized();
        // Runs after sdkInitialized, so the activity continues before the manager handles the
        // close.
        appOpenManager.onAdClosed();
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdLoaded() {
        Activity activity = appOpenManager.currentActivity;
        GGAppOpenAds.INSTANCE.show(activity);
        // Advanced after show is requested; with two IDs it alternates 0, 1, 0. The ID list size
        // must be nonzero.
        AdsUtility.appOpenIndex = (AdsUtility.appOpenIndex + 1) % AdsUtility.config.greedyGame.appOpenIds.size();
    }

    @Override
    public void onAdShowFailed() {
        Log.e("AppOpenManager", "onAdShowFailed: ");
        ((AppOpenLoadHolder) this.listener).activity.sdkInitialized();
    }

    @Override
    public void onAdLoadFailed(AdErrors adError) {
        Log.e("AppOpenManager", "onAdLoadFailed: " + adError.name());
        ((AppOpenLoadHolder) this.listener).activity.sdkInitialized();
    }
}
