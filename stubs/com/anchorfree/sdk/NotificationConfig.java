// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the VPN service notification settings (no service here, so nothing is posted).
package com.anchorfree.sdk;

public class NotificationConfig {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        public Builder title(String title) {
            return this;
        }

        public Builder inConnected(String title, String message) {
            return this;
        }

        public Builder smallIconId(int id) {
            return this;
        }

        public Builder channelId(String id) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
