// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the partner account (carrier id and server address).
package com.anchorfree.partner.api;

import java.util.ArrayList;
import java.util.List;

public class ClientInfo {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public final List<String> urls = new ArrayList<>();
        public String carrierId;

        public ClientInfo build() {
            return new ClientInfo();
        }
    }
}
