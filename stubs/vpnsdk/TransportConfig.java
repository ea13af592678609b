// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a transport entry.
package vpnsdk;

public class TransportConfig {
    public TransportConfig(String name, String transportKey, String credentialsKey) {
    }
}
