// Stand-in for the VPN SDK (no registry serves it; no real tunnel): session traffic updates.
package vpncallbacks;

public interface TrafficListener {
    /** Cumulative bytes of the current session. */
    void onTrafficUpdate(long upload, long download);
}
