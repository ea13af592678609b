// Stand-in for the VPN SDK (no registry serves it; no real tunnel): an error answered by the partner API.
package com.anchorfree.sdk.exceptions;

public class PartnerApiException extends Exception {
    private final String content;

    public PartnerApiException(String content) {
        super("Partner API error " + content);
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
