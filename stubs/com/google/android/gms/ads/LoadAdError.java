// Stand-in for Google Mobile Ads' load error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(String message) {
        super(message);
    }

    // The error every stand-in load reports when the device is offline.
    public static LoadAdError offline() {
        return new LoadAdError("No network connection");
    }
}
