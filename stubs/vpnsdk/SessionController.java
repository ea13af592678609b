// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the session that connects: CONNECTING_VPN, then CONNECTED to the chosen location.
package vpnsdk;

import com.anchorfree.sdk.SessionConfig;

import java.util.concurrent.Executor;

import tasks.TaskExecutor;
import vpncallbacks.DefaultCallback;
import vpnstate.ConnectionStatus;

public class SessionController implements VpnSession {
    public final OperationQueue operations = new OperationQueue();
    public final Executor callbackExecutor = TaskExecutor.main;

    /** The status is CONNECTED, with the location as the server name, before complete() runs. */
    public void connect(SessionConfig config, DefaultCallback callback) {
        SdkInstance sdk = SdkInstance.getInstance();
        callbackExecutor.execute(() -> {
            sdk.setStatus(ConnectionStatus.CONNECTING_VPN);
            callbackExecutor.execute(() -> {
                sdk.connected(config.country);
                callback.complete();
            });
        });
    }
}
