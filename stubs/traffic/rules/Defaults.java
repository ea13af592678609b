// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the default traffic-rule settings.
package traffic.rules;

public class Defaults {
    private static final Defaults instance = new Defaults();
    public final String defaultTunnel = "vpn";

    public static Defaults getInstance() {
        return instance;
    }
}
