// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the connection states.
package vpnstate;

/** Ordinals fit ConnectVPNActivity.VPNStatesClass: 1 connected, 2 idle, 3 paused, 6 connecting, 7 disconnecting. */
public enum ConnectionStatus {
    UNKNOWN, CONNECTED, IDLE, PAUSED, ERROR, PREPARING, CONNECTING_VPN, DISCONNECTING
}
