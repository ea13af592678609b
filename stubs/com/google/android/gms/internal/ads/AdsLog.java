// Stand-in for Google Mobile Ads' logger.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class AdsLog {
    private static final String TAG = "Ads";

    private AdsLog() {
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
