// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the session mode setting.
package session;

public class SessionConfig {
    public int mode;
}
