/*
 * Tests the splash screen's route from config fetch to the next screen. The config server address
 * comes from the ApiClient.SERVER_URL_PROPERTY system property, set to a local StubServer on a
 * free port or to an address with nothing listening. Routing tests skip the fetch: they fill
 * AdsUtility.config and call sdkInitialized themselves. Other tests cover the app-open ad failing
 * offline, the disconnect-VPN dialog and the retry snackbar. After each test the property is
 * cleared and any server is stopped.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import app.ads.AdTestBase;
import app.ads.AdsUtility;
import app.api.ApiClient;
import splash.DialogOkListener;
import stubserver.StubServer;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.StartOneActivity;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

public class SplashActivityTest extends AdTestBase {
    private HttpServer server;

    @After
    public void stop() {
        // System properties are shared across the whole JVM, so a leftover address would reach the
        // next test.
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    // Starts the splash with the network up and the config server at the given address.
    private SplashActivity launch(String server) {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server);
        // A sticky broadcast reaches a receiver even when it registers after the send, so the
        // splash sees the network up.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return Robolectric.setupActivity(SplashActivity.class);
    }

    private String startServer() throws Exception {
        // Port 0 lets the system pick a free port; the URL is built from the port actually bound,
        // with a trailing slash.
        server = StubServer.start(0);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // Waits for the screen the splash opens.
    private static ComponentName next(SplashActivity splash) throws InterruptedException {
        ComponentName next = null;
        // Polls up to 500 times at 20 ms, idling the main looper each time, until the splash has
        // started a screen.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(20);
            idle();
            next = started(splash);
        }
        return next;
    }

    @Test
    public void launchFetchesConfigInitialisesVpnAndOpensConfiguredScreen() throws Exception {
        SplashActivity splash = launch(startServer());
        assertEquals(screen(Dash_Board_Activity.class), next(splash));
        // The fetched config leads to "US" being stored under "CountryCode".
        assertEquals("US", PreferenceManager.getDefaultSharedPreferences(splash).getString("CountryCode", ""));
    }

    // Routes once the config is in, as the splash does after the fetch.
    private ComponentName routeAfterConfig(SplashActivity splash) throws InterruptedException {
        // The list has three entries, the first an address; sdkInitialized() then routes as it
        // does after a fetch.
        AdsUtility.config.serverData = Arrays.asList("http://127.0.0.1/vpn/", "carrier", "US-DE");
        splash.sdkInitialized();
        return next(splash);
    }

    @Test
    public void startOneScreenWinsWhileLaunchCountAboveLaunches() throws Exception {
        // Built without launch(), so no server address is set and no server runs.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // A launch count of 1 makes StartOneActivity win over the dashboard and the connect
        // screen.
        AdsUtility.config.launchCount = 1;
        AdsUtility.config.screens = "dashboard";
        AdsUtility.config.useConnectScreen = true;
        assertEquals(screen(StartOneActivity.class), routeAfterConfig(splash));
    }

    @Test
    public void withoutDashboardConnectScreenSettingPicksVpnOrMainScreen() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AdsUtility.config.useConnectScreen = true;
        AdsUtility.config.appOpenEnabled = true;
        AdsUtility.config.appOpenNetworks = Arrays.asList("Admob");
        assertEquals(screen(ConnectVPNActivity.class), routeAfterConfig(splash));

        // Without the app-open ad the screen opens behind an interstitial.
        AdsUtility.config.appOpenEnabled = false;
        AdsUtility.config.useConnectScreen = false;
        // The GG interstitial index ends at 1 after the main screen opens.
        interstitials("GG", 1);
        assertEquals(screen(MainActivity.class), routeAfterConfig(splash));
        assertEquals(1, AdsUtility.ggInterstitialIndex);
    }

    @Test
    public void admobAppOpenFailingOnEveryIdStillOpensNextScreen() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        AdsUtility.config.serverData = Arrays.asList("http://127.0.0.1/vpn/", "carrier", "US-DE");
        AdsUtility.config.appOpenEnabled = true;
        AdsUtility.config.appOpenNetworks = Arrays.asList("Admob");
        AdsUtility.config.admob.appOpenIds = Arrays.asList("o-1", "o-2");
        // Offline, the load in AdNet runs its failed callback for each of "o-1" and "o-2".
        offline();
        splash.onSdkInitialized();
        // One task at a time, so loads that retried without end fail the test instead of hanging it.
        for (int i = 0; i < 500 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        assertEquals(screen(MainActivity.class), started(splash));
    }

    @Test
    public void disconnectVpnDialogOkClosesDialogAndApp() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Dialog dialog = new Dialog(splash);
        dialog.show();
        // A click on the listener must close the dialog and finish the splash.
        new DialogOkListener(null, dialog).onClick(null);
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unreachableServerShowsRetrySnackbarThatFetchesAgain() throws Exception {
        // Nothing listens on port 1, so the fetch fails.
        SplashActivity splash = launch("http://127.0.0.1:1/");
        TextView message = null;
        for (int i = 0; i < 500 && message == null; i++) {
            Thread.sleep(20);
            idle();
            message = splash.findViewById(R.id.snackbar_text);
        }
        assertEquals("Cannot connect to Server!", message.getText().toString());
        TextView retry = splash.findViewById(R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());

        // The retry reads the property again, so pointing it at a running server now lets the same
        // splash reach the dashboard.
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, startServer());
        retry.performClick();
        assertEquals(screen(Dash_Board_Activity.class), next(splash));
    }
}
