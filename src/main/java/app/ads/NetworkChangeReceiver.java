/*
 * Broadcast receiver for connectivity changes. When a network is present and showOnResume is set,
 * it requests this package's ad config and native ad list from the ad server, then clears the
 * flag. With no network, it sets the flag again and reports initialization failure to listener. It
 * also holds the prefs helper and API client used by the response callbacks, and a country-code
 * helper.
 */
package app.ads;

import retrofit2.Call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.Objects;

import app.model.AdConfig;
import app.api.ApiClient;

public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface SdkInitCallback {
        void onSdkInitialized();

        void sdkInitializationFailed();
    }

    public final SdkInitCallback listener;
    public final PrefsHelper prefsHelper;
    public final ApiClient apiClient;

    public NetworkChangeReceiver(SdkInitCallback listener) {
        prefsHelper = PrefsHelper.instance;
        apiClient = new ApiClient("http://203.0.113.10:5178/");
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AdsUtility.isNetworkConnected(context)) {
            // showOnResume works as a pending-fetch flag: it is set while offline and cleared once
            // the requests are queued. Connected broadcasts do nothing while it is clear.
            if (AdsUtility.showOnResume) {
                String pkg = context.getPackageName();
                // get ad config using package name
                Call<AdConfig> req = apiClient.service.getConfig(pkg);
                req.enqueue(new AdConfigCallback(this, context));
                // Only the native ad request is guarded; if it fails, the error is printed and the
                // flag is still cleared.
                try {
                    // get native ads using package name
                    apiClient.service.getNativeAds(pkg).enqueue(new NativeAdsCallback(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AdsUtility.showOnResume = false;
            }
        } else {
            AdsUtility.showOnResume = true;
            listener.sdkInitializationFailed();
        }
    }

    /**
     * receiver is used only for the null check. The result is a lowercase country code taken from
     * the SIM, then the network, then the locale.
     */
    public static String getCountryCode(NetworkChangeReceiver receiver, Context context) {
        Objects.requireNonNull(receiver);
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            // The SIM value is tried first, then the network value on non-CDMA phones. Each counts
            // only if it has two letters, so "IN" from the SIM gives "in".
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toLowerCase(Locale.getDefault());
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) { // not a CDMA phone
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toLowerCase(Locale.getDefault());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fallback when neither value is usable or the lookup throws. It uses the configuration
        // locale's country, which can be empty.
        return context.getResources().getConfiguration()
                .locale.getCountry().toLowerCase();
    }
}
