/*
 * Gives every ad test one known starting point by resetting the static ad state before each test.
 * It also offers helpers that build a one-network config, cut the network, run queued main-thread
 * work and read which screen an activity opened.
 */
package app.ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.model.AdConfig;
import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/** Shared set-up of the ad tests: a fresh ad state (no config fetched yet) for every test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    protected Context context;

    @Before
    public void resetAdState() {
        context = ApplicationProvider.getApplicationContext();
        PrefsHelper.instance = new PrefsHelper(context);
        AdsUtility.config = new AdConfig();
        AdsUtility.adNetwork = "";
        AdsUtility.showOnResume = true;
        AdsUtility.activityAdIndex = AdsUtility.admobInterstitialIndex = AdsUtility.ggInterstitialIndex = 0;
        AdsUtility.loadAttempts = AdsUtility.failCount = AdsUtility.alternateIndex = 0;
        AdsUtility.admobInterstitial = null;
        AdsUtility.ggInterstitial = null;
        AppOpenManager.isShowingAd = false;
        // Closes any dialog a previous test left open.
        AdActivity.dismissDialog();
    }

    // A config that shows interstitials of one network, with two ids.
    protected static void interstitials(String network, int frequency) {
        AdsUtility.config.adNetworks = Arrays.asList(network);
        AdsUtility.config.interstitialFrequency = frequency;
        // Ids are set for both networks, so only adNetworks decides which network is used.
        AdsUtility.config.admob.interstitialIds = Arrays.asList("a-1", "a-2");
        AdsUtility.config.greedyGame.interstitialIds = Arrays.asList("g-1", "g-2");
    }

    protected void offline() {
        // With no active network info, the connectivity check reads as offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper, including callbacks posted by the ad
        // code.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The screen the activity opened last, or null.
    protected static ComponentName started(Activity activity) {
        // getNextStartedActivity also removes the intent from the queue, so each launch is read
        // once.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent();
    }

    protected static ComponentName screen(Class<?> activity) {
        return new ComponentName(ApplicationProvider.getApplicationContext(), activity);
    }
}
