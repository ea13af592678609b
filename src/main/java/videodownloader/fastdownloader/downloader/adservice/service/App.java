package videodownloader.fastdownloader.downloader.adservice.service;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.greedygame.core.GreedyGameAds;

import app.ads.AdapterStatusLogger;
import app.ads.PrefsHelper;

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
