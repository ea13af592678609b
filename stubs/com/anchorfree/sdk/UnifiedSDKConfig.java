// Stand-in for the VPN SDK (no registry serves it; no real tunnel): the SDK settings.
package com.anchorfree.sdk;

import vpnsdk.SdkConfigBuilder;

public class UnifiedSDKConfig {
    public UnifiedSDKConfig(SdkConfigBuilder builder) {
    }

    public static SdkConfigBuilder newBuilder() {
        return new SdkConfigBuilder();
    }
}
