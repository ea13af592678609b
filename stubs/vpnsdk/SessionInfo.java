// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the current session; serverInfo is null when not connected.
package vpnsdk;

import sdkmodels.ServerInfo;

public class SessionInfo {
    public final ServerInfo serverInfo;

    SessionInfo(ServerInfo serverInfo) {
        this.serverInfo = serverInfo;
    }
}
