package videodownloader.fastdownloader.downloader.download_activity;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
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
import stubserver.StubServer;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.StartOneActivity;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

public class SplashActivityTest extends AdTestBase {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        if (server != null) {
            server.stop(0);
        }
    }

    // Starts the splash with the network up and the config server at the given address.
    private SplashActivity launch(String server) {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server);
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        return Robolectric.setupActivity(SplashActivity.class);
    }

    private String startServer() throws Exception {
        server = StubServer.start(0);
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    // Waits for the screen the splash opens.
    private static ComponentName next(SplashActivity splash) throws InterruptedException {
        ComponentName next = null;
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
        assertEquals("US", PreferenceManager.getDefaultSharedPreferences(splash).getString("CountryCode", ""));
    }

    // Routes once the config is in, as the splash does after the fetch.
    private ComponentName routeAfterConfig(SplashActivity splash) throws InterruptedException {
        AdsUtility.config.serverData = Arrays.asList("http://127.0.0.1/vpn/", "carrier", "US-DE");
        splash.sdkInitialized();
        return next(splash);
    }

    @Test
    public void startOneScreenWinsWhileLaunchCountAboveLaunches() throws Exception {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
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
        interstitials("GG", 1);
        assertEquals(screen(MainActivity.class), routeAfterConfig(splash));
        assertEquals(1, AdsUtility.ggInterstitialIndex);
    }

    @Test
    public void unreachableServerShowsRetrySnackbarThatFetchesAgain() throws Exception {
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

        System.setProperty(ApiClient.SERVER_URL_PROPERTY, startServer());
        retry.performClick();
        assertEquals(screen(Dash_Board_Activity.class), next(splash));
    }
}
