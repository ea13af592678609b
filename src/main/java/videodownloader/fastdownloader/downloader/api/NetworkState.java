/*
 * Reports whether the device's active network is connected or connecting. The connectivity service
 * is read through App.instance, which must already be set.
 */
package videodownloader.fastdownloader.downloader.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import videodownloader.fastdownloader.downloader.adservice.service.App;

public class NetworkState {

    public static boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) App.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

}
