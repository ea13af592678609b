// Stand-in for the VPN SDK (no registry serves it; no real tunnel): its entry point.
package vpnsdk;

import com.anchorfree.sdk.NotificationConfig;

import tasks.TaskExecutor;
import vpncallbacks.ResultCallback;
import vpncallbacks.TrafficListener;
import vpnstate.ConnectionStatus;

public class VpnManager {
    private static final VpnManager instance = new VpnManager();
    private final SessionController session = new SessionController();

    public static VpnManager get() {
        return instance;
    }

    /** The "[vpnAccess]" client, made here when the splash has not made it. */
    public VpnClient client() {
        synchronized (VpnClient.clients) {
            VpnClient client = VpnClient.clients.get("[vpnAccess]");
            if (client == null) {
                client = new VpnClient();
                VpnClient.clients.put("[vpnAccess]", client);
            }
            return client;
        }
    }

    public VpnSession getSession() {
        return session;
    }

    public static void register(TrafficListener listener) {
        SdkInstance sdk = SdkInstance.getInstance();
        synchronized (sdk.trafficListeners) {
            sdk.trafficListeners.add(listener);
        }
    }

    public static void unregister(TrafficListener listener) {
        SdkInstance sdk = SdkInstance.getInstance();
        synchronized (sdk.trafficListeners) {
            sdk.trafficListeners.remove(listener);
        }
    }

    public static void getStatus(ResultCallback<ConnectionStatus> callback) {
        TaskExecutor.main.execute(() -> callback.success(SdkInstance.getInstance().status()));
    }

    /** Answers once, with the current status. */
    public static void addCallback(callbacks.ResultCallback<? super status.ConnectionStatus> callback) {
        TaskExecutor.main.execute(() -> callback.success(
                status.ConnectionStatus.valueOf(SdkInstance.getInstance().status().name())));
    }

    /** No VPN service runs here, so there is no notification to post or update. */
    public static void showNotification(NotificationConfig config) {
    }

    public static void setNotificationConfig(NotificationConfig config) {
    }
}
