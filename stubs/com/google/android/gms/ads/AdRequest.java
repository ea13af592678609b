// Stand-in for Google Mobile Ads' ad request, not rebuilt: it carries nothing a blank ad needs.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        // Adds network extras; they have no effect on a blank ad.
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }
    }
}
