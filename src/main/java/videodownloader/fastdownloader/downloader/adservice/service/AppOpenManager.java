package videodownloader.fastdownloader.downloader.adservice.service;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.greedygame.core.app_open_ads.general.GGAppOpenAds;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.ads.AdsUtility;
import app.ads.AppOpenAdsListener;
import app.ads.AppOpenContentCallback;
import app.ads.AdmobAppOpenLoadCallback;
import app.ads.AppOpenLoadHolder;
import app.model.AdConfig;

/**
 * App-open ads: the one shown while the splash waits (loadAd), and the one shown when the app
 * comes back to the foreground. Tracks the current activity for both.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static AppOpenManager instance;
    // Raised while any full-screen ad is on screen.
    public static boolean isShowingAd = false;
    // Screens on which no ad is shown when the app returns to the foreground.
    public static final List<String> activityNames = new ArrayList<>();

    public interface LoadListener {
    }

    public interface LoadCallback extends LoadListener {
    }

    public AppOpenAd appOpenAd;
    public long loadTime;
    public int loadRetryCount;
    public int retryCount;
    public Activity currentActivity;
    private final Application application;
    private int startedActivities;
    private boolean inBackground;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public void loadAd(LoadCallback callback) {
        loadAppOpenAd(this, callback);
    }

    // Loads the configured network's app-open ad, which shows as soon as it loads; the
    // listener's activity continues once it is over. Without ids, or once every Admob id has
    // failed to load, it continues at once.
    public static void loadAppOpenAd(AppOpenManager manager, LoadListener listener) {
        AdConfig config = AdsUtility.config;
        if (AdsUtility.isAppOpenAdmob() && manager.loadRetryCount++ < config.admob.appOpenIds.size()) {
            AppOpenAd.load(manager.application, config.admob.appOpenIds.get(AdsUtility.openAdIndex), new AdRequest(new AdRequest.Builder()), new AdmobAppOpenLoadCallback(manager, listener));
        } else if (!AdsUtility.isAppOpenAdmob() && !config.greedyGame.appOpenIds.isEmpty()) {
            GGAppOpenAds.INSTANCE.loadAd(manager.application, config.greedyGame.appOpenIds.get(AdsUtility.appOpenIndex), new AppOpenAdsListener(manager, listener));
        } else {
            manager.loadRetryCount = 0;
            ((AppOpenLoadHolder) listener).activity.sdkInitialized();
        }
    }

    // Keeps an Admob app-open ad ready for the next return to the foreground.
    public void fetchAd(LoadCallback callback) {
        if (!AdsUtility.isAppOpenAdmob() || appOpenAd != null || AdsUtility.config.admob.appOpenIds.isEmpty()) {
            return;
        }
        AppOpenAd.load(application, AdsUtility.config.admob.appOpenIds.get(AdsUtility.openAdIndex), new AdRequest(new AdRequest.Builder()), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                loadTime = new Date().getTime();
            }
        });
    }

    public void onAdClosed() {
        isShowingAd = false;
    }

    private void showAdIfAvailable() {
        if (isShowingAd || activityNames.contains(currentActivity.getComponentName().toString())) {
            return;
        }
        if (AdsUtility.isAppOpenAdmob()) {
            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(this));
                appOpenAd.show(currentActivity);
            } else {
                fetchAd(null);
            }
        } else if (AdsUtility.config.appOpenEnabled) {
            currentActivity.startActivity(new Intent(currentActivity, SplashSingleInstance.class));
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities++ == 0 && inBackground) {
            inBackground = false;
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--startedActivities == 0) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
