// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the SDK state: status, server, traffic and listeners, changed on the main looper only.
package vpnsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import sdkmodels.ServerInfo;
import tasks.Task;
import tasks.TaskExecutor;
import vpncallbacks.TrafficListener;
import vpncallbacks.VpnStateListener;
import vpnstate.ConnectionStatus;

public class SdkInstance {
    public static final Executor executor = TaskExecutor.main;
    public static final Executor callbackExecutor = TaskExecutor.main;
    /** No tunnel carries traffic, so each second of a session counts this keep-alive traffic. */
    private static final long UP_PER_SECOND = 1024, DOWN_PER_SECOND = 4096;
    private static final SdkInstance instance = new SdkInstance();

    /** Held weakly and once each, so listeners that are added again or dropped cause no harm. */
    public final Set<VpnStateListener> listeners = Collections.newSetFromMap(new WeakHashMap<>());
    final Set<TrafficListener> trafficListeners = Collections.newSetFromMap(new WeakHashMap<>());
    public final SdkServices services = new SdkServices();
    public final SdkComponent component = new SdkComponent();
    public final session.SessionConfig sessionConfig = new session.SessionConfig();
    private volatile ConnectionStatus status = ConnectionStatus.IDLE;
    private String server = "";
    private long upload, download;
    private int session;

    public static SdkInstance getInstance() {
        return instance;
    }

    public ConnectionStatus status() {
        return status;
    }

    public Task<SessionInfo> current() {
        return Task.forResult(new SessionInfo(status == ConnectionStatus.CONNECTED ? new ServerInfo(server) : null));
    }

    /** Tells each state listener of a real change, once. */
    void setStatus(ConnectionStatus next) {
        if (next == status) {
            return;
        }
        status = next;
        ArrayList<VpnStateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (VpnStateListener listener : copy) {
            listener.vpnStateChanged(next);
        }
    }

    void connected(String country) {
        server = country;
        upload = 0;
        download = 0;
        setStatus(ConnectionStatus.CONNECTED);
        int id = ++session;
        new Handler(Looper.getMainLooper()).postDelayed(() -> tick(id), 1000);
    }

    void stopped() {
        ++session;
        server = "";
        upload = 0;
        download = 0;
        setStatus(ConnectionStatus.IDLE);
    }

    private void tick(int id) {
        if (id != session) {
            return;
        }
        upload += UP_PER_SECOND;
        download += DOWN_PER_SECOND;
        ArrayList<TrafficListener> copy;
        synchronized (trafficListeners) {
            copy = new ArrayList<>(trafficListeners);
        }
        for (TrafficListener listener : copy) {
            listener.onTrafficUpdate(upload, download);
        }
        new Handler(Looper.getMainLooper()).postDelayed(() -> tick(id), 1000);
    }
}
