/*
 * Tests ConnectVPNActivity against the VPN SDK singleton, whose state lasts from one test to the
 * next. config() sets a server list and retry range before each test, and disconnect() returns the
 * SDK to IDLE afterwards. connect() opens the screen, presses connect and checks that the
 * connecting dialog opens and then closes. The other tests cover the timer and traffic display,
 * the confirm-to-disconnect dialog, listener registration across stop and restart, the offline
 * dialog, the error toasts and the back-button paths.
 */
package videodownloader.fastdownloader.downloader.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.anchorfree.sdk.exceptions.PartnerApiException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import app.ads.AdTestBase;
import app.ads.AdsUtility;
import transport.VpnTransportException;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_activity.Act_Thankyou;
import vpnerrors.NoInternetException;
import vpnerrors.PermissionCanceledException;
import vpnerrors.PermissionRevokedException;
import vpnerrors.SdkError;
import vpnsdk.SdkInstance;
import vpnstate.ConnectionStatus;

public class ConnectVPNActivityTest extends AdTestBase {
    private ConnectVPNActivity activity;

    @Before
    public void config() {
        AdsUtility.config.serverData = Arrays.asList("http://127.0.0.1/vpn/", "carrier", "US-DE");
        AdsUtility.config.retryRange = "1-1";
    }

    // The SDK state outlives the test: leave it idle.
    @After
    public void disconnect() throws InterruptedException {
        // Only a non-idle SDK needs disconnecting. Every test assigns activity, so it is set by
        // the time this runs.
        if (SdkInstance.getInstance().status() != ConnectionStatus.IDLE) {
            activity.disconnectVPN();
            waitFor(() -> SdkInstance.getInstance().status() == ConnectionStatus.IDLE);
        }
    }

    // Runs the main looper until the condition holds; the SDK also works on a background thread.
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Tries up to 500 rounds of 10 ms, about 5 seconds. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void connect() {
        activity = Robolectric.setupActivity(ConnectVPNActivity.class);
        idle();
        assertEquals("Not connected", text(R.id.txtConnectionInfo));
        activity.btnConnect.performClick();
        assertEquals("Connecting...", text(R.id.tv_status));
        activity.getSupportFragmentManager().executePendingTransactions();
        // The dialog is looked up before idle() so it is still attached. The following idle lets
        // the connection complete and dismiss it.
        DialogFragment detail = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_alert");
        assertEquals("Connecting United States", ((TextView) detail.getDialog().findViewById(R.id.detail)).getText().toString());
        idle();
        assertFalse(detail.isAdded());
    }

    @Test
    public void connectShowsCountryTimerTrafficAndNotificationThenOpensMainScreen() {
        connect();
        assertEquals("Connected", text(R.id.txtConnectionInfo));
        assertEquals("United States", text(R.id.txtSelectedCountry));
        assertEquals(screen(MainActivity.class), started(activity));
        NotificationManager notifications = activity.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("CHANNEL_ID_ACTIVITY"));

        // Two seconds of looper time must read as 00 : 00 : 02. The traffic lines are expected to
        // read 2.0 KB up and 8.0 KB down after the same time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("00 : 00 : 02", text(R.id.timerTextView));
        assertEquals("Upload: 2.0 KB", text(R.id.txtTrafficUpload));
        assertEquals("Download: 8.0 KB", text(R.id.txtTrafficDownload));

        activity.iv_next.performClick();
        assertEquals(screen(MainActivity.class), started(activity));
    }

    @Test
    public void disconnectAfterConfirmReturnsToIdle() throws InterruptedException {
        connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.btnConnect.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to disconnect VPN ?", ((TextView) confirm.findViewById(R.id.tv_description)).getText().toString());
        confirm.findViewById(R.id.btn_ok).performClick();
        waitFor(() -> text(R.id.txtConnectionInfo).equals("Not connected"));
        assertEquals("Upload: 0 B", text(R.id.txtTrafficUpload));
        assertEquals(View.GONE, activity.timerTextView.getVisibility());
        // The timer text is captured after disconnecting and compared two seconds later, which
        // shows the hidden timer no longer ticks.
        String shown = text(R.id.timerTextView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(shown, text(R.id.timerTextView));
        // Disconnecting stores "No Selected Server" under connectedCountry in the default shared
        // preferences.
        assertEquals("No Selected Server", PreferenceManager.getDefaultSharedPreferences(activity).getString("connectedCountry", ""));
    }

    @Test
    public void stopLeavesTheSdkListenersAndStartJoinsThemAgain() {
        ActivityController<ConnectVPNActivity> screen = Robolectric.buildActivity(ConnectVPNActivity.class).setup();
        activity = screen.get();
        // The activity joins the SDK's listeners while started. stop() removes it and restart()
        // adds it back, so callbacks never reach a stopped screen.
        assertTrue(SdkInstance.getInstance().listeners.contains(activity));
        screen.stop();
        assertFalse(SdkInstance.getInstance().listeners.contains(activity));
        screen.restart();
        assertTrue(SdkInstance.getInstance().listeners.contains(activity));
    }

    @Test
    public void offlineShowsNoConnectionDialogInsteadOfConnecting() {
        offline();
        activity = Robolectric.setupActivity(ConnectVPNActivity.class);
        activity.btnConnect.performClick();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("No_Connection_Dialog"));
        // The SDK stays IDLE, which shows no connect attempt began while offline.
        assertEquals(ConnectionStatus.IDLE, SdkInstance.getInstance().status());
    }

    @Test
    public void handleErrorToastsMessageOfEachErrorKind() {
        activity = Robolectric.setupActivity(ConnectVPNActivity.class);
        Object[][] cases = {
                {new NoInternetException(), "Check internet connection"},
                {new PermissionRevokedException(), "User revoked vpn permissions"},
                {new PermissionCanceledException(), "User canceled to grant vpn permissions"},
                {new VpnTransportException(181), "Connection with vpn server was lost"},
                {new VpnTransportException(191), "Client traffic exceeded"},
                {new VpnTransportException(1), "Error in VPN transport"},
                {new SdkError("other"), "Error in VPN Service"},
                {new PartnerApiException("TRAFFIC_EXCEED"), "Server unavailable"},
                {new PartnerApiException("NOT_AUTHORIZED"), "User unauthorized"},
                {new PartnerApiException("OTHER"), "Other error. Check PartnerApiException constants"},
        };
        for (Object[] c : cases) {
            activity.handleError((Throwable) c[0]);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        // Resetting first means a null latest toast proves the non-SDK exception showed nothing,
        // rather than leaving the previous toast in place.
        ShadowToast.reset();
        activity.handleError(new IllegalStateException("not an SDK error"));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void backGoesThroughExitScreenThankYouOrAdBack() {
        // With exitScreenLimit at 1, the first back press opens ExitActivity. The second press
        // opens the screen named in screens, here the thank-you screen.
        AdsUtility.config.exitScreenLimit = 1;
        AdsUtility.config.screens = "thankyou";
        activity = Robolectric.setupActivity(ConnectVPNActivity.class);
        activity.onBackPressed();
        assertEquals(screen(ExitActivity.class), started(activity));
        activity.onBackPressed();
        assertEquals(screen(Act_Thankyou.class), started(activity));

        // With ads enabled and loadAttempts at 1, the third press finishes the activity. With
        // screens set to dashboard, a fresh activity also finishes on its first back press.
        AdsUtility.loadAttempts = 1;
        AdsUtility.config.adsEnabled = true;
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        AdsUtility.config.screens = "dashboard";
        activity = Robolectric.setupActivity(ConnectVPNActivity.class);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
