// Stand-in for the VPN SDK (no registry serves it; no real tunnel): one server of a location.
package sdkmodels;

public class ServerEntry {
    private final String name;

    public ServerEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
