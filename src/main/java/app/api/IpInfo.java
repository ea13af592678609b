package app.api;

/** The caller's public address, as the config server reports it. */
public class IpInfo {
    public String ip;

    @Override
    public String toString() {
        return ip;
    }
}
