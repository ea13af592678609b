/*
 * Handles an AdMob app-open load. On success it stores the ad and its load time in the manager,
 * resets the retry count, attaches a show callback and shows the ad at once on the manager's
 * current activity. On failure it rotates to the next app-open unit ID and starts another load
 * with the same listener.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class AdmobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenManager appOpenManager;
    public final AppOpenManager.LoadListener config;

    public AdmobAppOpenLoadCallback(AppOpenManager appOpenManager, AppOpenManager.LoadListener config) {
        this.appOpenManager = appOpenManager;
        this.config = config;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        appOpenManager.appOpenAd = appOpenAd;
        appOpenManager.loadTime = (new Date()).getTime();
        appOpenManager.loadRetryCount = 0;
        AdmobAppOpenShowCallback callback = new AdmobAppOpenShowCallback(this);
        appOpenManager.appOpenAd.setFullScreenContentCallback(callback);
        appOpenManager.appOpenAd.show(appOpenManager.currentActivity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Handle the error.
        Log.e("AppOpenManager", "onAdFailedToLoad: " + loadAdError.getMessage());

        // Wraps around: with three IDs, index 2 becomes 0. The ID list must not be empty, because
        // its size is the modulus.
        AdsUtility.openAdIndex = (AdsUtility.openAdIndex + 1) % AdsUtility.config.admob.appOpenIds.size();
        AppOpenManager.loadAppOpenAd(appOpenManager, config);
    }
}
