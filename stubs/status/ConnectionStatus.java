// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the connection states handed to VpnManager.addCallback.
package status;

/** Same names and order as vpnstate.ConnectionStatus. */
public enum ConnectionStatus {
    UNKNOWN, CONNECTED, IDLE, PAUSED, ERROR, PREPARING, CONNECTING_VPN, DISCONNECTING
}
