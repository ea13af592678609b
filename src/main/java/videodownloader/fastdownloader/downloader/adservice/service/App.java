package videodownloader.fastdownloader.downloader.adservice.service;

import android.app.Application;

import com.greedygame.core.GreedyGameAds;

import app.ads.AdapterStatusLogger;
import app.ads.PrefsHelper;
import j6.MobileAds;

/**
 * The application: sets up the preferences and the ad SDKs before any screen starts.
 */
public class App extends Application {
    public static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PrefsHelper.initialize(this);
        MobileAds.initialize(this, AdapterStatusLogger.instance);
        GreedyGameAds.initialize(this);
        AppOpenManager.instance = new AppOpenManager(this);
    }
}
