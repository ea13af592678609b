// Stand-in for the VPN SDK (no registry serves it; no real tunnel): state changes and asynchronous errors.
package vpncallbacks;

import vpnerrors.SdkError;
import vpnstate.ConnectionStatus;

public interface VpnStateListener {
    void vpnStateChanged(ConnectionStatus status);

    void vpnError(SdkError error);
}
