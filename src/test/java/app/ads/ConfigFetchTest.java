/*
 * Runs the config fetch an AdActivity starts against a local HTTP stub, against an address where
 * nothing listens, and with no network. It checks which of the two SDK callbacks the screen gets
 * and what state the fetch leaves behind.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.api.ApiClient;
import stubserver.StubServer;

public class ConfigFetchTest extends AdTestBase {
    public static class Probe extends AdActivity {
        /**
         * Set by the overrides; the failure override skips super.
         */
        boolean initialized, failed;

        @Override
        public void sdkInitialized() {
            super.sdkInitialized();
            initialized = true;
        }

        @Override
        public void sdkInitializationFailed() {
            failed = true;
        }
    }

    private HttpServer server;

    // Starts a screen while the system reports the network up, and waits for the fetch to end.
    private Probe startWithServer(String url) throws InterruptedException {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, url);
        // Sticky, so a receiver registered after this line still gets it.
        context.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Probe probe = Robolectric.buildActivity(Probe.class).setup().get();
        // Polls for at most 500 × 20 ms = 10 s, running main-looper work each round so that
        // callbacks posted by the fetch can land.
        for (int i = 0; i < 500 && !probe.initialized && !probe.failed; i++) {
            Thread.sleep(20);
            idle();
        }
        return probe;
    }

    @After
    public void stop() {
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        if (server != null) {
            // 0 stops the server at once, without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void configFromServerReachesSdkInitialized() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below.
        server = StubServer.start(0);
        Probe probe = startWithServer("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        assertTrue(probe.initialized);
        assertEquals("Admob", AdsUtility.adNetwork);
        assertFalse(AdsUtility.config.serverData.isEmpty());
        assertEquals("loopback", PrefsHelper.instance.prefs.getString("key_city", ""));
        // The fetched config turns showOnResume off; the reset leaves it on.
        assertFalse(AdsUtility.showOnResume);
    }

    @Test
    public void unreachableServerReachesSdkInitializationFailed() throws Exception {
        // Nothing listens on port 1 of the loopback address, so the connection is refused.
        Probe probe = startWithServer("http://127.0.0.1:1/");
        assertTrue(probe.failed);
        assertFalse(probe.initialized);
        assertTrue(AdsUtility.showOnResume);
    }

    @Test
    public void offlineReachesSdkInitializationFailed() throws Exception {
        offline();
        assertTrue(startWithServer("http://127.0.0.1:1/").failed);
    }
}
