// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the connection states.
package vpnstate;

public enum ConnectionStatus {
    UNKNOWN, CONNECTED, IDLE, PAUSED, ERROR, PREPARING, CONNECTING_VPN, DISCONNECTING
}
