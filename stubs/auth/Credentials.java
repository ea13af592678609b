// Stand-in for the VPN SDK (no registry serves it; no real tunnel): login credentials.
package auth;

public class Credentials {
    public Credentials(String method) {
    }
}
