// Stand-in for the VPN SDK (no registry serves it; no real tunnel): a VPN session.
package vpnsdk;

public interface VpnSession {
}
