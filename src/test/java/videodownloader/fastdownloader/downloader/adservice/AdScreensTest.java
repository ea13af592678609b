/*
 * Checks four ad-related screens using AdTestBase helpers that set interstitial ids, switch the
 * network off and read the screen an activity started. Each case first changes static fields of
 * AdsUtility.config and then sets up the activity. It then checks whether the activity finished,
 * which counter moved, or which screen it opened.
 */
package videodownloader.fastdownloader.downloader.adservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.ads.AdTestBase;
import app.ads.AdsUtility;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.adservice.extras.StartOneActivity;
import videodownloader.fastdownloader.downloader.adservice.service.QurekaWebActivity;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.download_activity.Dash_Board_Activity;

public class AdScreensTest extends AdTestBase {
    @Test
    public void splashAdScreenFinishesAfterItsAdOrAtOnceWithoutIdsOrKnownNetwork() {
        // With one Admob interstitial configured, admobInterstitialIndex reads 1 once the splash
        // has shown its ad.
        interstitials("Admob", 1);
        // The ad loads, shows and closes while the screen starts.
        SplashSingleInstance splash = Robolectric.setupActivity(SplashSingleInstance.class);
        assertTrue(splash.isFinishing());
        assertEquals(1, AdsUtility.admobInterstitialIndex);

        interstitials("GG", 1);
        // While offline the GG ad does not show, so ggInterstitialIndex stays 0, yet the splash
        // still finishes.
        offline();
        splash = Robolectric.setupActivity(SplashSingleInstance.class);
        assertTrue(splash.isFinishing());
        assertEquals(0, AdsUtility.ggInterstitialIndex);

        // An empty id list, and then a network named "none", are two more cases where the splash
        // must finish without an ad.
        AdsUtility.config.greedyGame.interstitialIds = Arrays.asList();
        assertTrue(Robolectric.setupActivity(SplashSingleInstance.class).isFinishing());

        AdsUtility.config.adNetworks = Arrays.asList("none");
        assertTrue(Robolectric.setupActivity(SplashSingleInstance.class).isFinishing());
    }

    @Test
    public void qurekaPageLoadsConfiguredUrl() {
        AdsUtility.config.qurekaUrl = "https://quiz.example/";
        QurekaWebActivity page = Robolectric.setupActivity(QurekaWebActivity.class);
        assertEquals("https://quiz.example/", shadowOf(page.webView).getLastLoadedUrl());
        assertTrue(page.loadingDialog.isShowing());
    }

    @Test
    public void exitScreenClosesAppAndResetsCount() {
        // Setting a nonzero failCount before the click lets the test see the exit button reset it
        // to 0.
        AdsUtility.failCount = 2;
        ExitActivity exit = Robolectric.setupActivity(ExitActivity.class);
        exit.findViewById(R.id.btnExit).performClick();
        assertTrue(exit.isFinishing());
        assertEquals(0, AdsUtility.failCount);
    }

    @Test
    public void startScreenCountsItselfAndOpensNextScreen() {
        AdsUtility.config.screens = "dashboard";
        StartOneActivity start = Robolectric.setupActivity(StartOneActivity.class);
        start.findViewById(R.id.btnStart).performClick();
        assertEquals(screen(Dash_Board_Activity.class), started(start));
        assertEquals(1, AdsUtility.loadAttempts);
    }
}
