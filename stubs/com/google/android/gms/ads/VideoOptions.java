// Stand-in for Google Mobile Ads' video options; a blank ad plays no video.
package com.google.android.gms.ads;

public class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }
    }
}
