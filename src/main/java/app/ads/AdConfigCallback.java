/*
 * Handles the ad config response and decides how initialization ends. A usable config is stored in
 * AdsUtility.config. If all four location keys are saved, or the config sets skipLocation,
 * onSdkInitialized runs now. Otherwise the country code is saved and an IP lookup continues the
 * chain through IpInfoCallback. An empty network list, a bad response or an exception ends in
 * sdkInitializationFailed.
 */
package app.ads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.widget.Toast;

import app.model.AdConfig;

public class AdConfigCallback implements Callback<AdConfig> {
    public final NetworkChangeReceiver receiver;
    public final Context context;

    public AdConfigCallback(NetworkChangeReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void onResponse(Call<AdConfig> call, Response<AdConfig> response) {
        if (response.body() != null && response.isSuccessful()) {
            try {
                AdsUtility.config = response.body();
                // The config is stored before this check, so an empty adNetworks list leaves it
                // set while failure is reported.
                if (AdsUtility.config.adNetworks.isEmpty()) {
                    receiver.listener.sdkInitializationFailed();
                    return;
                }

                // The lookup runs again when any one of the four keys is missing.
                if (!receiver.prefsHelper.hasValue("key_countryCode") || !receiver.prefsHelper.hasValue("key_country") || !receiver.prefsHelper.hasValue("key_state") || !receiver.prefsHelper.hasValue("key_city")) {
                    if (!AdsUtility.config.skipLocation) {
                        String loc = NetworkChangeReceiver.getCountryCode(receiver, context).toLowerCase().trim();
                        receiver.prefsHelper.prefs.edit().putString("key_countryCode", loc).apply();
                        receiver.apiClient.service.getIp().enqueue(new IpInfoCallback(receiver));
                    } else {
                        receiver.listener.onSdkInitialized();
                    }
                } else {
                    receiver.listener.onSdkInitialized();
                }
            } catch (Exception e) {
                e.printStackTrace();
                receiver.listener.sdkInitializationFailed();
            }
        } else {
            receiver.listener.sdkInitializationFailed();
        }
    }

    @Override
    public void onFailure(Call<AdConfig> call, Throwable t) {
        t.printStackTrace();
        Toast.makeText(context, "Cannot connect to Server!", Toast.LENGTH_SHORT).show();
        // A connection failure also sets showOnResume, besides showing the toast and reporting
        // failure.
        AdsUtility.showOnResume = true;
        receiver.listener.sdkInitializationFailed();
    }
}
