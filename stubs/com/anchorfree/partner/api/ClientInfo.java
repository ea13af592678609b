// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the partner account (carrier id and server address).
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    public static b newBuilder() {
        return new b();
    }

    /** Builder: b server URLs, a carrier id. */
    public static class b {
        public final List<String> b = new ArrayList<>();
        public String a;

        public ClientInfo a() {
            return new ClientInfo();
        }
    }
}
