/*
 * Runs a screen that connects and disconnects a VPN session and shows its state, traffic and
 * connected time, sending the user onward through interstitial ads. initViews wires the buttons.
 * The connect button either asks to confirm a disconnect, when the label reads connected, or picks
 * a location from the ad config and starts a session through connectToVpn. onStart registers the
 * activity for the VpnStateListener and TrafficListener callbacks and onStop removes it. Every
 * state change goes through updateView, which queries the status again and redraws the labels, the
 * timer and the notification. The timer fields are shared by timer, updateTimerThread,
 * updateView's idle branch and onDestroy, all driven by one Handler.
 */
package videodownloader.fastdownloader.downloader.api;

import vpnstate.ConnectionStatus;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;

import sizeformat.FileSizeFormatter;

import traffic.rules.BypassRule;
import traffic.rules.Defaults;

import click.DebouncedClickListener;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import dialogs.NoConnectionDialog;

import tasks.TaskExecutor;

import uicallbacks.BackAdCallback;
import uicallbacks.DashboardCallback;
import uicallbacks.LocaleRunnable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Random;

import auth.Credentials;

import vpncallbacks.DefaultCallback;
import vpncallbacks.ResultCallback;
import vpncallbacks.TrafficListener;
import vpncallbacks.VpnStateListener;

import vpnerrors.NoInternetException;
import vpnerrors.PermissionCanceledException;
import vpnerrors.PermissionRevokedException;
import vpnerrors.SdkError;

import sdkmodels.LoginResult;
import sdkmodels.ServerInfo;

import transport.VpnTransportException;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.extras.ExitActivity;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_activity.Act_Thankyou;

import vpnsdk.CallbackAdapter;
import vpnsdk.CompletionAdapter;
import vpnsdk.PendingResult;
import vpnsdk.SdkInstance;
import vpnsdk.SdkServices;
import vpnsdk.SessionController;
import vpnsdk.SessionInfo;
import vpnsdk.StateObserver;
import vpnsdk.StopSessionTask;
import vpnsdk.VpnManager;
import vpnsdk.VpnSession;

import vpncore.StateContinuation;
import vpncore.VpnCore;

import forwarding.ResultForwarder;

public class ConnectVPNActivity extends AdActivity implements TrafficListener, VpnStateListener {

    /**
     * The same id is used to create the notification channel and in the notification config built
     * in updateView, so the two always match.
     */
    private final String CHANNEL_ID = "CHANNEL_ID_ACTIVITY";

    public ImageView back, btnConnect, iv_next;
    private TextView txtConnectionInfo;
    public TextView txtSelectedCountry;
    private TextView tv_status;
    /**
     * Location code for the session. onCreate restores it from preferences, connectToVpn replaces
     * it, and it is passed to the detail dialog and used to build Locale objects for display.
     */
    private String selectedCountry = "";
    /**
     * timer only restarts the clock while this is 0, and nothing in this class changes it from 0.
     */
    private int adCount = 0;
    private TextView txtTrafficUpload;
    private TextView txtTrafficDownload;
    private ConnectionDetailDialog dialog;
    public TextView timerTextView;
    public TextView texttime;
    /**
     * Created with the activity, so it posts to the thread that built it; updateTimerThread runs
     * on it once a second.
     */
    private Handler customHandler = new Handler();
    /**
     * startTime is the uptime at the last timer() call, timeInMilliseconds is the time elapsed
     * since then, timeSwapBuff is time carried over from earlier calls, and updatedTime is the sum
     * that is displayed.
     */
    private long startTime = 0L;
    public long timeInMilliseconds = 0L;
    public long timeSwapBuff = 0L;
    public long updatedTime = 0L;
    /**
     * Consecutive failed connect attempts. It is compared with the upper number of retryRange and
     * reset on success or when that bound is reached.
     */
    private int failCount = 0;


    /**
     * Binds views and click handlers, then calls updateView so the labels reflect the current
     * status as soon as the screen opens.
     */
    private void initViews() {

        // The login starts before any view is bound; its callbacks only log or show a toast, so
        // they do not depend on the fields set below.
        if (NetworkState.isOnline()) {
            loginToVpn();

        } else {
            showNoConnectionDialog();

        }

        back = findViewById(R.id.back);
        back.setOnClickListener(onBackClicked);
        txtConnectionInfo = findViewById(R.id.txtConnectionInfo);
        iv_next = findViewById(R.id.iv_next);
        btnConnect = findViewById(R.id.btnConnect);
        tv_status = findViewById(R.id.tv_status);
        txtTrafficUpload = findViewById(R.id.txtTrafficUpload);
        txtTrafficDownload = findViewById(R.id.txtTrafficDownload);
        txtSelectedCountry = findViewById(R.id.txtSelectedCountry);
        timerTextView = findViewById(R.id.timerTextView);
        texttime = findViewById(R.id.texttime);


        // The next arrow opens MainActivity behind an interstitial. updateView shows it when
        // connected, and the connect error paths show it once retries are used up.
        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent  intent = new Intent(ConnectVPNActivity.this, MainActivity.class);
                showInterstitial(intent);
            }
        });

        // Taps go through DebouncedClickListener with a 1000 ms value. The online check comes
        // first, so offline taps only show the dialog.
        btnConnect.setOnClickListener(new DebouncedClickListener(1000L) {
            @Override
            public void onDebouncedClick(View v) {

                if (!NetworkState.isOnline()) {
                    showNoConnectionDialog();

                } else {

                    // The choice rests on the label text that updateView set, not on a fresh
                    // status query. Any other label, such as idle, connecting or paused, leads to
                    // a new connect.
                    if (txtConnectionInfo.getText().equals(getResources().getString(R.string.state_connected))) {

                        // This local dialog hides the ConnectionDetailDialog field of the same
                        // name; the VPN is stopped only from its OK button.
                        final Dialog dialog = new Dialog(ConnectVPNActivity.this);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setContentView(R.layout.d_dialog);
                        TextView tv_description = dialog.findViewById(R.id.tv_description);
                        tv_description.setText("Are you sure want to disconnect VPN ?");

                        TextView tv_quit_learning = dialog.findViewById(R.id.tv_quit_learning);
                        tv_quit_learning.setText("We Disconnect your VPN");

                        dialog.show();

                        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
                        btn_cancel.setAllCaps(false);
                        btn_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();

                            }
                        });
                        Button btn_ok = dialog.findViewById(R.id.btn_ok);
                        btn_ok.setText("Disconnect");
                        btn_ok.setAllCaps(false);

                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                disconnectVPN();
                                dialog.dismiss();
                            }
                        });

                    } else {

                        // The status text changes right away; updateView replaces it when the SDK
                        // reports the new state.
                        connectToVpn();
                        tv_status.setText(getResources().getString(R.string.state_connecting));
                    }
                }




            }
        });




        updateView();

    }



    /**
     * Wraps checkLogin for callers; connectToVpn calls checkLogin directly instead of going
     * through this method.
     */
    private void isLoggedIn(final ResultCallback<Boolean> callback) {
        VpnManager
                .get()
                .client().checkLogin(callback);
    }


    /**
     * The on-screen back arrow takes the same path as the system back key.
     */
    private View.OnClickListener onBackClicked = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            onBackPressed();
        }
    };

    /**
     * With "dashboard" in the configured screens, a back press shows an interstitial with
     * DashboardCallback when ads are on and otherwise falls to the default back. Without it, the
     * path depends on AdsUtility.loadAttempts: when it is 0, the press leads to the exit screen,
     * the thank-you screen or closing the task; when it is nonzero and ads are on, it shows an
     * interstitial with BackAdCallback.
     */
    @Override
    public void onBackPressed() {

        if (AdsUtility.config.screens.contains("dashboard")) {
            if(AdsUtility.config.adsEnabled){

                SplashSingleInstance.OnCompleteListener callback = new DashboardCallback(ConnectVPNActivity.this);
                showInterstitialWithCallback(callback);
                return;
            }

        } else {

            if (AdsUtility.loadAttempts == 0) {
                Intent intent = null;

                if (AdsUtility.config.exitScreenLimit > AdsUtility.failCount) {
                    AdsUtility.loadAttempts = 0;

                    // AdsUtility.failCount is a shared static counter, separate from this
                    // activity's own failCount for connect retries. With exitScreenLimit 2, the first
                    // two back presses open ExitActivity and the third goes to the thank-you
                    // screen or exits.
                    ++AdsUtility.failCount;
                    intent = new Intent(ConnectVPNActivity.this, ExitActivity.class);
                    // Without ads, ExitActivity starts directly and this activity is not finished
                    // here.
                    if (!AdsUtility.config.adsEnabled) {
                        startActivity(intent);
                        return;
                    }

                } else {
                    // Reached once AdsUtility.failCount is at or above exitScreenLimit.
                    if (AdsUtility.config.screens.contains("thankyou")) {
                        AdsUtility.activityAdIndex =0;
                        intent = new Intent(ConnectVPNActivity.this, Act_Thankyou.class);
                    } else {
                        // Both shared counters are reset so a later run starts the exit-screen
                        // count again, then every activity of the task is finished.
                        AdsUtility.loadAttempts = 0;

                        AdsUtility.failCount = 0;
                        finishAffinity();
                        return;
                    }

                }

                // At this point intent is either ExitActivity (ads enabled) or Act_Thankyou.
                showInterstitial(intent);
                return;
            } else {

                if(AdsUtility.config.adsEnabled){

                    SplashSingleInstance.OnCompleteListener callback = new BackAdCallback(ConnectVPNActivity.this);
                    showInterstitialWithCallback(callback);
                    return;
                }

            }
        }

        super.onBackPressed();
    }

    /**
     * Both byte counts are formatted by FileSizeFormatter with the same false flag and placed into
     * the upload and download string resources.
     */
    private void updateTrafficStats(long upload, long download) {
        String uploadStr = FileSizeFormatter.format(upload, false);
        String downloadStr = FileSizeFormatter.format(download, false);

        txtTrafficUpload.setText(getResources().getString(R.string.traffic_stat_upload, uploadStr));

        txtTrafficDownload.setText(getResources().getString(R.string.traffic_stat_download, downloadStr));
    }

    @Override
    public void onTrafficUpdate(long upload, long download) {
        updateTrafficStats(upload, download);
    }

    /**
     * The passed state is not used; updateView asks the SDK for the status again.
     */
    @Override
    public void vpnStateChanged(ConnectionStatus vpnState) {
        updateView();
    }


    /**
     * Stops the current session. On success it stores a placeholder location, redraws, vibrates
     * and shows the off image; on failure it reports the error and leaves the power image and the
     * next arrow visible.
     */
    public void disconnectVPN() {
        showConnectionProgress();
        VpnSession session = VpnManager.get().getSession();
        DefaultCallback callback = new DefaultCallback() {
            @Override
            public void complete() {
                // onCreate reads this key back, so after a disconnect the next launch restores
                // this placeholder as selectedCountry.
                PreferenceManager.getDefaultSharedPreferences(ConnectVPNActivity.this).
                        edit().putString("connectedCountry", "No Selected Server").apply();
                updateView();

                playVibrate();
                // updateView changes the button image only for the connected state, so this off
                // image stays after the session is idle.
                btnConnect.setImageResource(R.drawable.off);


            }

            @Override
            public void error(SdkError error) {
                updateView();
                handleError(error);

                btnConnect.setImageResource(R.drawable.power);
                iv_next.setVisibility(View.VISIBLE);

            }
        };
        // Stop the session once pending operations are done, then report to the callback
        SessionController controller = (SessionController) session;
        // The cast requires the session object to be a SessionController. The stop uses the same
        // "m_ui" reason as the connect, runs on the background executor and reports through the
        // controller's callback executor.
        controller.operations.schedule(0L)
                .continueWithTask(new StopSessionTask(controller, "m_ui"), TaskExecutor.background, null)
                .onResult(new CompletionAdapter(callback), controller.callbackExecutor, null);
    }


    /**
     * Uses VibrationEffect on API 26 and above and the older duration call below it; both vibrate
     * once for 200 ms.
     */
    public void playVibrate() {
        Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrate for 200 milliseconds
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            //deprecated in API 26
            v.vibrate(200);
        }
    }

    /**
     * Turns an error into a short toast. Order matters: NoInternetException is tested first, then
     * SdkError and its subtypes, then PartnerApiException. Any other throwable is only logged and
     * shows no message.
     */
    public void handleError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e("#####",String.valueOf(throwable.getMessage()));
        String error;
        if (throwable instanceof NoInternetException) {
            error = "Check internet connection";
        } else if (throwable instanceof SdkError) {
            // These nested subtype checks only match when the exception is also an SdkError,
            // because they sit inside that branch.
            if (throwable instanceof PermissionRevokedException) {
                error = "User revoked vpn permissions";
            } else if (throwable instanceof PermissionCanceledException) {
                error = "User canceled to grant vpn permissions";
            } else if (throwable instanceof VpnTransportException) {
                // Only codes 181 and 191 get their own text; every other transport code shows the
                // generic transport message.
                int error_code = ((VpnTransportException) throwable).code;
                if (error_code == 181) {
                    error = "Connection with vpn server was lost";
                } else if (error_code == 191) {
                    error = "Client traffic exceeded";
                } else {
                    error = "Error in VPN transport";
                }

            } else {
                error = "Error in VPN Service";
            }
        } else if (throwable instanceof PartnerApiException) {
            PartnerApiException exc = (PartnerApiException) throwable;
            // Only two content values are mapped; any other content falls to the default text.
            switch (exc.getContent()) {
                case "TRAFFIC_EXCEED":
                    error = "Server unavailable";
                    break;
                case "NOT_AUTHORIZED":
                    error = "User unauthorized";
                    break;
                default:
                    error = "Other error. Check PartnerApiException constants";
            }
        } else {
            return;
        }
        showMessage(error);
    }

    public void showMessage(String message) {
        Toast.makeText(ConnectVPNActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Errors pushed by the SDK take the same mapping as errors from connect and disconnect
     * callbacks.
     */
    @Override
    public void vpnError(SdkError error) {
        handleError(error);

    }

    /**
     * Queries the status asynchronously and does all of its work in the success callback; a failed
     * query changes nothing on screen.
     */
    public void updateView() {



        VpnManager.getStatus(new ResultCallback<ConnectionStatus>() {
            @Override
            public void success(ConnectionStatus connectionStatus) {

                // Only the connected state sets the power image and shows the next arrow, and
                // nothing here hides the arrow again.
                if(connectionStatus == ConnectionStatus.CONNECTED){
                    btnConnect.setImageResource(R.drawable.power);

                    iv_next.setVisibility(View.VISIBLE);


                }

                // A status with no case here (unknown, error, preparing) leaves the labels as they
                // were.
                switch (connectionStatus) {
                    case IDLE: {

                        txtConnectionInfo.setText(getResources().getString(R.string.state_idle));
                        tv_status.setText(getResources().getString(R.string.state_idle));
                        // Traffic labels go back to "0 B" because traffic updates stop once the
                        // session is idle.
                        txtTrafficDownload.setText(getResources().getString(R.string.traffic_stat_download, "0 B"));
                        txtTrafficUpload.setText(getResources().getString(R.string.traffic_stat_upload, "0 B"));
                        timerTextView.setVisibility(View.GONE);
                        texttime.setVisibility(View.GONE);
                        // The timer stops and the next connection counts from zero.
                        customHandler.removeCallbacks(updateTimerThread);
                        timeSwapBuff = timeInMilliseconds = 0L;

                        hideConnectionProgress();
                        break;
                    }
                    // While connecting, the timer is hidden but keeps its accumulated time, so it
                    // resumes from that value once connected.
                    case CONNECTING_VPN: {
                        txtConnectionInfo.setText(getResources().getString(R.string.state_connecting));
                        tv_status.setText(getResources().getString(R.string.state_connecting));


                        timerTextView.setVisibility(View.GONE);
                        texttime.setVisibility(View.GONE);

                        showConnectionProgress();
                        break;
                    }
                    case CONNECTED: {
                        txtConnectionInfo.setText(getResources().getString(R.string.state_connected));
                        tv_status.setText(getResources().getString(R.string.state_connected));
                        // Each call with adCount 0 resets startTime and adds the elapsed time so
                        // far to timeSwapBuff, so the display keeps counting across repeated
                        // connected updates. After 5000 ms, a second call continues from 5 s
                        // instead of restarting at zero, with one timer loop running.
                        timer();
                        timerTextView.setVisibility(View.VISIBLE);
                        texttime.setVisibility(View.VISIBLE);

                        hideConnectionProgress();

                        // Resolves the server name asynchronously and hands it, with a Locale that
                        // uses the name as a country code, to LocaleRunnable on the UI thread. A
                        // failure leaves the labels as they were.
                        getCurrentServer(new ResultCallback<String>() {
                            @Override
                            public void success(final String serverName) {
                                final Locale loc = new Locale("", serverName);
                                runOnUiThread(new LocaleRunnable(ConnectVPNActivity.this,serverName, loc));
                            }

                            @Override
                            public void failure(SdkError e) {
                            }
                        });
                        break;
                    }
                    // Disconnecting changes only the two labels; the timer and its visibility stay
                    // until the idle state arrives.
                    case DISCONNECTING: {
                        txtConnectionInfo.setText(getResources().getString(R.string.state_disconnecting));
                        tv_status.setText(getResources().getString(R.string.state_disconnecting));

                        break;
                    }
                    case PAUSED: {
                        txtConnectionInfo.setText(getResources().getString(R.string.state_paused));
                        tv_status.setText(getResources().getString(R.string.state_paused));

                        hideConnectionProgress();
                        break;
                    }
                }

                // The channel is created and the notification is shown again on every connecting
                // or connected update, not only on the first one.
                if (connectionStatus == ConnectionStatus.CONNECTING_VPN || connectionStatus == ConnectionStatus.CONNECTED) {

                    createNotificationChannel();
                    VpnManager.showNotification(NotificationConfig.newBuilder()
                            .title(getResources().getString(R.string.app_name))
                            .inConnected(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.message_start_surfing))
                            .smallIconId(R.mipmap.ic_launcher)
                            .channelId(CHANNEL_ID)
                            .build());

                    Log.e("#####", "updateView vPNState: " + connectionStatus.name());

                }
            }

            @Override
            public void failure(SdkError e) {
            }
        });
    }

    public void showConnectionProgress() {

    }

    public void hideConnectionProgress() {

    }

    /**
     * Shows NoConnectionDialog with an empty argument bundle and makes it non-cancelable. It is
     * used both at start-up and on connect taps while offline.
     */
    public void showNoConnectionDialog() {
        FragmentManager fm = getSupportFragmentManager();
        NoConnectionDialog alertDialog = new NoConnectionDialog();
        Bundle args = new Bundle();
        alertDialog.setArguments(args);
        alertDialog.show(fm, "No_Connection_Dialog");
        alertDialog.setCancelable(false);

    }

    /**
     * A new dialog is made on each connect and kept in the field so the connect callbacks can
     * dismiss it later.
     */
    public void showConnectionInfoDialog() {
        FragmentManager fm = getSupportFragmentManager();
        dialog = ConnectionDetailDialog.newInstance(selectedCountry);
        dialog.show(fm, "fragment_alert");
        dialog.setCancelable(false);
    }

    /**
     * The field is null until the first connect, and a dialog that is no longer visible is left
     * alone.
     */
    public void dismissConnectionInfoDialog() {
        if (dialog != null && dialog.isVisible()) {
            dialog.dismiss();
        }
    }

    /**
     * Picks a location, saves it, shows the detail dialog and checks login before building a
     * session config. The config tries transports in a fixed fallback order and adds a bypass rule
     * for two wildcard domains. For example, with retryRange "3-5" and a third serverData entry
     * "aa-bb-cc-dd", nextInt(3) yields 0 to 2, so only aa, bb or cc can be chosen.
     */
    public void connectToVpn() {


        Random rand = new Random();
        String[] retryrange  = AdsUtility.config.retryRange.split("-");

        // Both parts of retryRange must be integers or parseInt throws, and this first part must
        // be positive or nextInt throws.
        int rando = Integer.parseInt(retryrange[0]) - 0;

        int value = rand.nextInt(rando) + 0;

        // The random index must be smaller than the number of dash-separated parts in the third
        // serverData entry, or the array access throws.
        String[] split = AdsUtility.config.serverData.get(2).split("-");
        selectedCountry=split[value];

        // The location is saved before the connect result is known, so onCreate restores it even
        // if the connect later fails.
        PreferenceManager.getDefaultSharedPreferences(ConnectVPNActivity.this).
                edit().putString("connectedCountry", selectedCountry).apply();
        showConnectionInfoDialog();


        VpnManager.get().client().checkLogin(new ResultCallback<Boolean>() {
            @Override
            public void success(Boolean isLoggedIn) {
                VpnSession session;
                SessionConfig config;
                DefaultCallback callback ;


                if (isLoggedIn) {
                    // Transport fallback order is hydra, then OpenVPN over TCP, then OpenVPN over
                    // UDP; this branch also sets hydra as the first transport.
                    ArrayList<String> vpnPriority = new ArrayList<>();
                    vpnPriority.add("hydra");
                    vpnPriority.add("openvpn_tcp");
                    vpnPriority.add("openvpn_udp");

                    showConnectionProgress();
                    // These wildcard patterns go into a BypassRule named "bypass" with the default
                    // tunnel value from Defaults.
                    LinkedList<String> bypassingDomains = new LinkedList<>();
                    bypassingDomains.add("*facebook.com");
                    bypassingDomains.add("*wtfismyip.com");
                    session = VpnManager.get().getSession();
                    SessionConfig.Builder builder = new SessionConfig.Builder();
                    builder.reason = "m_ui";
                    builder.virtualLocation = selectedCountry;
                    builder.transportFallback.clear();
                    builder.transportFallback.addAll(vpnPriority);
                    builder.transport = "hydra";
                    Defaults defaults = Defaults.getInstance();
                    BypassRule bypassRule = new BypassRule("bypass", defaults.defaultTunnel, bypassingDomains);
                    builder.bypassRules.add(bypassRule);
                    config = builder.build();
                        callback = new DefaultCallback() {
                        @Override
                        public void complete() {
                            hideConnectionProgress();
                            updateView();
                            // A success clears the retry count and the ad index, then moves on to
                            // MainActivity behind an interstitial.
                            failCount = 0;
                            dismissConnectionInfoDialog();
                            AdsUtility.activityAdIndex = 0;
                            Intent  intent = new Intent(ConnectVPNActivity.this, MainActivity.class);
                            showInterstitial(intent);
                        }

                        @Override
                        public void error(SdkError error) {
                            hideConnectionProgress();
                            dismissConnectionInfoDialog();
                            updateView();
                            handleError(error);
                            // With retryRange "3-5", failures one to five raise failCount from 0
                            // to 5. The sixth failure finds 5 >= 5, resets the count to 0 and
                            // shows the next arrow so the user can move on without a connection.
                            if(failCount >= Integer.parseInt(AdsUtility.config.retryRange.split("-")[1])) {

                                failCount = 0;
                                iv_next.setVisibility(View.VISIBLE);
                            }else {
                                failCount++;
                            }

                        }
                    };
                } else {

                    // loginToVpn returns before its result arrives; the connect below is issued
                    // without waiting for it. Unlike the logged-in branch, builder.transport is left unset
                    // here.
                    loginToVpn();
                    showConnectionProgress();


                    ArrayList<String> vpnPriority = new ArrayList<>();
                    vpnPriority.add("hydra");
                    vpnPriority.add("openvpn_tcp");
                    vpnPriority.add("openvpn_udp");

                    LinkedList<String> bypassingDomains = new LinkedList<>();
                    bypassingDomains.add("*facebook.com");
                    bypassingDomains.add("*wtfismyip.com");
                    session = VpnManager.get().getSession();
                    SessionConfig.Builder builder = new SessionConfig.Builder();
                    builder.reason = "m_ui";
                    builder.virtualLocation = selectedCountry;
                    builder.transportFallback.clear();
                    builder.transportFallback.addAll(vpnPriority);
                    Defaults defaults = Defaults.getInstance();
                    BypassRule bypassRule = new BypassRule("bypass", defaults.defaultTunnel, bypassingDomains);
                    builder.bypassRules.add(bypassRule);
                    config = builder.build();
                    callback = new DefaultCallback() {
                        @Override
                        public void complete() {
                            hideConnectionProgress();
                            AdsUtility.activityAdIndex = 0;
                            updateView();
                            failCount = 0;
                            dismissConnectionInfoDialog();
                            Intent  intent = new Intent(ConnectVPNActivity.this, MainActivity.class);
                            showInterstitial(intent);
                        }

                        @Override
                        public void error(SdkError error) {
                            hideConnectionProgress();
                            updateView();
                            handleError(error);
                            dismissConnectionInfoDialog();
                            // Same retry rule as the logged-in branch, except that the detail
                            // dialog is dismissed after the error message rather than before it.
                            if(failCount >= Integer.parseInt(AdsUtility.config.retryRange.split("-")[1])) {

                                failCount = 0;
                                iv_next.setVisibility(View.VISIBLE);
                            }else {
                                failCount++;
                            }
                        }
                    };
                }
                ((SessionController) session).connect(config,callback);
            }

            @Override
            public void failure(SdkError e) {
                handleError(e);
            }
        });

    }

    /**
     * removeCallbacks before posting keeps a single tick loop. timeInMilliseconds still holds the
     * value from the last tick, so the time since that tick, up to about a second, is not added to
     * timeSwapBuff.
     */
    public void timer(){
        if (adCount == 0){
            startTime = SystemClock.uptimeMillis();
            customHandler.removeCallbacks(updateTimerThread);
            customHandler.postDelayed(updateTimerThread, 0);

            timeSwapBuff += timeInMilliseconds;
        }
    }

    /**
     * Computes the total from timeSwapBuff and the time since startTime and shows it as hours,
     * minutes and seconds. For example, 125400 ms gives 125 s, 2 min and 0 h, then 5 s after the
     * modulo, which shows as "00 : 02 : 05".
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            timeInMilliseconds = SystemClock.uptimeMillis() - startTime;
            updatedTime = timeSwapBuff + timeInMilliseconds;
            int secs = (int) (updatedTime /1000);
            int mins = secs / 60;
            int hour = mins /60;
            secs = secs % 60;
            long milliseconds = updatedTime % 1000;
            timerTextView.setText(""+String.format("%02d",hour) + " : "
                    + String.format("%02d", mins) + " : "
                    + String.format("%02d", secs));
            // The runnable posts itself again every 1000 ms until updateView's idle branch, timer
            // or onDestroy removes it.
            customHandler.postDelayed(this, 1000);
        }

    };

    /**
     * Registers the channel with high importance under the same CHANNEL_ID that the notification
     * config uses; below API 26 it does nothing.
     */
    public void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            CharSequence name = getResources().getString(R.string.app_name);
            String description = getResources().getString(R.string.message_start_surfing);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Logs in with anonymous credentials. A success only logs; a failure logs and shows a "Login
     * Error" toast, and neither path retries.
     */
    public void loginToVpn() {
        VpnManager.get().client().login(new Credentials("anonymous"), new ResultCallback<LoginResult>() {
            @Override
            public void success(LoginResult result) {
                Log.e("#####", "Ready!");

            }

            @Override
            public void failure(SdkError e) {
                Log.e("#####", "ERROR = " + e.getMessage());
                showMessage("Login Error");
            }
        });
    }
    /**
     * The layout must be set before initViews looks up views, and selectedCountry is restored
     * first so the detail dialog has a value even before any connect.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect_vpn);

        // The default text is used only when the key was never written; disconnectVPN writes a
        // different placeholder.
        selectedCountry = PreferenceManager.getDefaultSharedPreferences(ConnectVPNActivity.this).
                getString("connectedCountry", "No Connected Server");

        initViews();
        nativeAd();
        bannerAd();
    }

    /**
     * Registers for state and traffic callbacks, then asks the core for the current state so
     * StateObserver delivers it at once instead of waiting for the next change.
     */
    @Override
    public void onStart() {
        super.onStart();

        VpnManager.register(ConnectVPNActivity.this);
        SdkInstance sdkInstance = SdkInstance.getInstance();
        // The listener list is locked on the same object as in onStop, so adding and removing do
        // not overlap with other users of the list.
        synchronized (sdkInstance.listeners) {
            sdkInstance.listeners.add(this);
        }
        // Request the current VPN state and deliver it to this activity
        SdkServices services = sdkInstance.services;
        PendingResult pendingResult = new PendingResult<>();
        VpnCore vpnCore = services.vpnCore;
        vpnCore.requestState()
                .onSuccess(StateContinuation.INSTANCE, vpnCore.workExecutor, null)
                .onResult(new ResultForwarder(pendingResult), vpnCore.resultExecutor, null);
        // StateObserver receives the requested state on SdkInstance.executor, and updateView then
        // redraws from a fresh status query.
        pendingResult.completion.task.onResult(new StateObserver(this), SdkInstance.executor, null);
        updateView();
    }

    /**
     * Undoes both registrations from onStart, so no state or traffic callbacks reach the activity
     * while it is stopped; the timer loop keeps running until onDestroy.
     */
    @Override
    public void onStop() {
        super.onStop();
        VpnManager.unregister(ConnectVPNActivity.this);
        SdkInstance sdkInstance = SdkInstance.getInstance();
        synchronized (sdkInstance.listeners) {
            sdkInstance.listeners.remove(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending tick so the Handler stops running the runnable after the activity is
        // gone.
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Reports a server name through the callback. When connected, it uses the session's server
     * name, or the first entry of its server list, or an empty string. When not connected, or when
     * session info fails, it reports selectedCountry instead, and a status failure is passed on as
     * a failure.
     */
    public void getCurrentServer(final ResultCallback<String> callback) {

        VpnManager.getStatus(new ResultCallback<ConnectionStatus>() {
            @Override
            public void success(ConnectionStatus connectionStatus) {
                if (connectionStatus == ConnectionStatus.CONNECTED) {

                    ResultCallback<SessionInfo> info = new ResultCallback<SessionInfo>() {
                        @Override
                        public void success(SessionInfo sessionInfo) {
                            String name = "";
                            final ServerInfo server = sessionInfo.serverInfo;
                            if (server != null) {
                                if (!TextUtils.isEmpty(server.getName())) {
                                    name = server.getName();
                                    if (name == null) {
                                        name = "";
                                    }
                                } else {
                                    name = "";
                                    if (server.getServers() != null && server.getServers().size() > 0) {
                                        name = server.getServers().get(0).getName();
                                        if (name == null) {
                                            name = "";
                                        }
                                    }
                                }
                            }
                            callback.success(name);

                            // The country label is built from selectedCountry, not from the
                            // resolved server name. For an unrecognised code, getDisplayCountry
                            // returns the code itself.
                            final Locale loc = new Locale("", selectedCountry);
                            txtSelectedCountry.setText(loc.getDisplayCountry());
                        }

                        @Override
                        public void failure(SdkError ignore) {
                            callback.success(selectedCountry);
                        }
                    };

                    SdkInstance.getInstance().current().onResult(new CallbackAdapter(info), SdkInstance.executor, null);
                } else {
                    callback.success(selectedCountry);
                }
            }

            @Override
            public void failure(SdkError e) {
                callback.failure(e);
            }
        });

    }

}
