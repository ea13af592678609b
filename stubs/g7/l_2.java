// Stand-in for Google Mobile Ads' logger (obfuscated name g7.l_2).
package g7;

import android.util.Log;

public final class l_2 {
    private static final String TAG = "Ads";

    private l_2() {
    }

    public static void H3(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void s3(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
