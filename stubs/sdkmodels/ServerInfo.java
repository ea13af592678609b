// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the server of the current session.
package sdkmodels;

import java.util.Collections;
import java.util.List;

public class ServerInfo {
    private final String name;

    public ServerInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<ServerEntry> getServers() {
        return Collections.singletonList(new ServerEntry(name));
    }
}
