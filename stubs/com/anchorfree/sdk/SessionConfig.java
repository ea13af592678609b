// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the settings of one connect.
package com.anchorfree.sdk;

import java.util.ArrayList;
import java.util.List;

import traffic.rules.BypassRule;

public class SessionConfig {
    /** The location (country code) to connect to. */
    public final String country;

    SessionConfig(String country) {
        this.country = country;
    }

    public static class Builder {
        public String reason;
        public String virtualLocation;
        // The transports to try, in order.
        public final List<String> transportFallback = new ArrayList<>();
        public String transport;
        public final List<BypassRule> bypassRules = new ArrayList<>();

        public SessionConfig build() {
            return new SessionConfig(virtualLocation);
        }
    }
}
