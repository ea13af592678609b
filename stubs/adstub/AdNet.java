// Shared helper of the ad SDK stand-ins (Google Mobile Ads and GreedyGame are not rebuilt):
// a load needs Android's active network, and every callback arrives on the main looper.
package adstub;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdNet {
    private AdNet() {
    }

    public static boolean online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // A load: online it runs loaded, offline failed, either on the main looper.
    public static void load(Context context, Runnable loaded, Runnable failed) {
        post(online(context) ? loaded : failed);
    }

    // A full-screen ad on screen: reported shown, then dismissed, as if the user closed it at once.
    public static void shownThenDismissed(FullScreenContentCallback callback) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        }
    }
}
