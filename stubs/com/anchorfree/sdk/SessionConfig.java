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

    /** Builder: d reason, e location, n transport order, h transport, b bypass rules. */
    public static class b {
        public String d;
        public String e;
        public final List<String> n = new ArrayList<>();
        public String h;
        public final List<BypassRule> b = new ArrayList<>();

        public SessionConfig a() {
            return new SessionConfig(e);
        }
    }
}
