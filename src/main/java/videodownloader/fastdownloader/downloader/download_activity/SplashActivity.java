/*
 * Shows the splash screen and, once the ad base class reports its SDK ready or failed, sets up the
 * VPN client and routes the user onward. On success, initVpn builds the client info from
 * AdsUtility.config.serverData and registers three transports. It also creates or reuses the
 * shared client and refills the static country list. A VpnManager callback then gets a connection
 * status: a blocking dialog appears if the status is not CONNECTED and checkVPN finds a tunnel
 * interface, otherwise openNextScreen picks the next activity from config values. Failures end in
 * an indefinite snackbar.
 */
package videodownloader.fastdownloader.downloader.download_activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.ads.AdsUtility;
import app.ads.AdActivity;

import callbacks.DefaultCallback;
import callbacks.ResultCallback;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraCredentialsSource;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.transporthydra.HydraTransportFactory;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.northghost.caketube.CaketubeCredentialsSource;
import com.northghost.caketube.CaketubeTransportFactory;

import components.ComponentKeys;

import countries.Country;

import errors.SdkError;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import session.SessionConfig;
import session.SetConfigTask;

import splash.DialogOkListener;
import splash.RetryListener;

import status.ConnectionStatus;

import tasks.TaskExecutor;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.StartOneActivity;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

import vpnsdk.StatusCallback;
import vpnsdk.TransportConfig;
import vpnsdk.VpnManager;
import vpnsdk.VpnClient;
import vpnsdk.VpnClientImpl;
import vpnsdk.SdkConfigBuilder;
import vpnsdk.SdkComponent;
import vpnsdk.SdkInstance;
import vpnsdk.CreateClientTask;
import vpnsdk.InitTask;

public class SplashActivity extends AdActivity {
    /**
     * Set at the end of initVpn to whatever client the shared map holds under "[vpnAccess]", which
     * can be one made by an earlier call.
     */
    public VpnClient vpnClient;
    /**
     * Static, so it outlives this activity; each initVpn call refills it.
     */
    public static ArrayList<Country> countries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AdsUtility.onActivityStarted(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
    }

    @Override
    public void sdkInitializationFailed() {
        super.sdkInitializationFailed();
        showErrorSnackbar("Cannot connect to Server!");
    }

    @Override
    public void sdkInitialized() {
        super.sdkInitialized();
        // initVpn runs before the status callback is added, so serverData must already hold at
        // least three entries when the SDK reports ready.
        initVpn();
        VpnManager.addCallback(new ResultCallback() {
            @Override
            public void success(Object result) {
                // The cast assumes the callback delivers a ConnectionStatus. Both tests must hold
                // to block: for example, a non-CONNECTED status with "tun0" up shows the dialog,
                // while the same status with no such interface goes straight on.
                if ((ConnectionStatus) result != ConnectionStatus.CONNECTED && checkVPN()) {
                    Dialog dialog = new Dialog(SplashActivity.this);
                    // getWindow may return null on a Dialog, so requireNonNull makes that fail
                    // here with a NullPointerException; the transparent background lets the layout
                    // draw its own shape.
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialog.setContentView(R.layout.d_dialog);
                    dialog.setCanceledOnTouchOutside(false);
                    TextView tv_description = dialog.findViewById(R.id.tv_description);
                    tv_description.setText("Please disconnect VPN before using our APP!");
                    TextView tv_quit_learning = dialog.findViewById(R.id.tv_quit_learning);
                    tv_quit_learning.setText("Alert!");
                    // The dialog is shown before its buttons are looked up and changed; with
                    // cancel hidden and outside touches ignored, OK is the only button left.
                    dialog.show();
                    Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                    btn_cancel.setVisibility(View.GONE);
                    Button btn_ok = dialog.findViewById(R.id.btn_ok);
                    btn_ok.setText("OK");
                    btn_ok.setAllCaps(false);
                    // Inside this anonymous class, this is the ResultCallback, so the listener
                    // receives the callback and the dialog rather than the activity.
                    btn_ok.setOnClickListener(new DialogOkListener(this, dialog));

                } else {
                    openNextScreen(SplashActivity.this);
                }
            }

            // On failure the snackbar offers a retry, which fetches the config and asks again.
            @Override
            public void failure(SdkError error) {
                showErrorSnackbar("Cannot connect to Server!");
            }
        });
    }

    // A VPN from another app shows up as an active tun/ppp/pptp interface
    private boolean checkVPN() {
        // Starts empty, so interfaces met before the first up one cannot match.
        String iface = "";
        boolean isVPNConnected = false;
        try {
            List<NetworkInterface> networkInterfaceList = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : networkInterfaceList) {
                if (intf.isUp()) {
                    // Only up interfaces update iface, so each pass tests the name of the most
                    // recent up interface seen so far.
                    iface = intf.getName();
                }
                // Substring test: for example "tun0" matches through "tun" and "ppp0" through
                // "ppp".
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    isVPNConnected = true;
                    break;
                }
            }
        } catch (SocketException e1) {
            // If interfaces cannot be listed, the method reports no VPN and the caller proceeds to
            // the next screen.
            e1.printStackTrace();
        }
        return isVPNConnected;
    }

    /**
     * Reads serverData by index: 0 is the server URL, 1 the carrier id, 2 a dash-separated country
     * list. A list shorter than three entries throws IndexOutOfBoundsException.
     */
    public void initVpn() {
        ClientInfo.Builder builder = ClientInfo.newBuilder();
        builder.urls.add(AdsUtility.config.serverData.get(0));
        builder.carrierId = AdsUtility.config.serverData.get(1);
        ClientInfo clientInfo = builder.build();
        ArrayList<TransportConfig> transports = new ArrayList<>();
        // One hydra transport and two openvpn ones; the two openvpn entries share the Caketube
        // factory and credentials source and differ only in name.
        transports.add(new TransportConfig(
                "hydra",
                ComponentKeys.keyFor(HydraTransportFactory.class),
                ComponentKeys.keyFor(HydraCredentialsSource.class)));
        transports.add(new TransportConfig(
                "openvpn_tcp",
                ComponentKeys.keyFor(CaketubeTransportFactory.class),
                ComponentKeys.keyFor(CaketubeCredentialsSource.class)));
        transports.add(new TransportConfig(
                "openvpn_udp",
                ComponentKeys.keyFor(CaketubeTransportFactory.class),
                ComponentKeys.keyFor(CaketubeCredentialsSource.class)));
        DefaultCallback defaultCallback = DefaultCallback.INSTANCE;
        SdkComponent component = SdkInstance.getInstance().component;
        // Init runs on the component executor, and its outcome goes to the shared default callback
        // on the SDK callback executor; initVpn does not wait for it.
        TaskExecutor.call(new InitTask(component, transports), component.executor)
                .continueWith(new StatusCallback(defaultCallback), SdkInstance.callbackExecutor, null);

        SdkConfigBuilder configBuilder = UnifiedSDKConfig.newBuilder();
        UnifiedSDKConfig config = new UnifiedSDKConfig(configBuilder);
        Map<String, VpnClient> clients = VpnClient.clients;
        VpnClient client;
        // Locking the shared map makes check-then-put atomic, so only one client exists per key. A
        // later initVpn reuses that client, and the clientInfo and config built in this call go
        // unused.
        synchronized (clients) {
            client = clients.get("[vpnAccess]");
            if (client == null) {
                client = new VpnClientImpl(clientInfo, config);
                // The creation task is queued without waiting, and the new client is stored in the
                // map at once.
                TaskExecutor.call(new CreateClientTask(component, "[vpnAccess]", clientInfo, config), component.executor);
                clients.put("[vpnAccess]", client);
            }
        }
        vpnClient = client;

        VpnManager.setNotificationConfig(NotificationConfig.newBuilder().title(getResources().getString(R.string.app_name)).build());
        SessionConfig sessionConfig = SdkInstance.getInstance().sessionConfig;
        // The mode is written to the shared session config and the same value is passed to the
        // background task.
        sessionConfig.mode = 2;
        TaskExecutor.callInBackground(new SetConfigTask(sessionConfig, 2));
        // For example "us-de-fr" yields three Country entries in that order. A value with no dash,
        // even an empty one, yields a one-element array, so countries.get(0) below always has an
        // entry.
        String[] cName = AdsUtility.config.serverData.get(2).split("-");
        countries.clear();
        for (int i = 0; i < cName.length; i++) {
            countries.add(new Country(cName[i]));
        }
        // Saves the first country as CountryCode on every run, replacing any earlier value; apply
        // writes asynchronously.
        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putString("CountryCode", countries.get(0).getCode())
                .apply();

    }

    /**
     * Chooses the target from launchCount, screens and useConnectScreen, then opens it directly
     * when isAppOpenAdmob is true, or through showInterstitial otherwise. With launchCount 5 and
     * loadAttempts 3 it opens StartOneActivity; equal counts fail the strict test, so the screens
     * check decides instead.
     */
    public static void openNextScreen(SplashActivity activity) {
        Intent intent;
        // Once launchCount exceeds loadAttempts, StartOneActivity wins over every screens and
        // useConnectScreen setting.
        if (AdsUtility.config.launchCount > AdsUtility.loadAttempts) {
            if (AdsUtility.isAppOpenAdmob()) {
                intent = new Intent(activity, StartOneActivity.class);
                activity.startActivity(intent);
            } else {
                intent = new Intent(activity, StartOneActivity.class);
                activity.showInterstitial(intent);
            }
        } else {
            // Substring test, so any screens value containing "dashboard" selects it.
            if (AdsUtility.config.screens.contains("dashboard")) {
                if (AdsUtility.isAppOpenAdmob()) {
                    intent = new Intent(activity, Dash_Board_Activity.class);
                    activity.startActivity(intent);
                } else {
                    intent = new Intent(activity, Dash_Board_Activity.class);
                    activity.showInterstitial(intent);
                }
            } else {
                if (AdsUtility.isAppOpenAdmob()) {
                    if (AdsUtility.config.useConnectScreen) {
                        intent = new Intent(activity, ConnectVPNActivity.class);
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                    }
                    activity.startActivity(intent);
                } else {
                    if (AdsUtility.config.useConnectScreen) {
                        intent = new Intent(activity, ConnectVPNActivity.class);
                    } else {
                        intent = new Intent(activity, MainActivity.class);
                    }
                    activity.showInterstitial(intent);
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Finishes this activity and those below it in the task with the same affinity, so back
        // leaves the app from here.
        finishAffinity();
    }

    /**
     * The indefinite length keeps the message up until Retry is tapped or the bar is dismissed.
     * The action view is reached as the first child of the snackbar's root view, cast to
     * SnackbarContentLayout; snackbar_text is the Material library's message id.
     */
    public final void showErrorSnackbar(String message) {
        Snackbar snackbar = Snackbar.make(findViewById(R.id.splashContainer), message, BaseTransientBottomBar.LENGTH_INDEFINITE);
        snackbar.setAction(
                "Retry",
                new RetryListener(this)
        );
        SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
        TextView actionView = layout.getActionView();
        actionView.setTextColor(Color.RED);
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }
}
