package app.ads;

import android.content.Context;
import android.widget.Toast;

import app.api.AdConfig;

public class CountryLookupCallback implements zf.f_2<AdConfig> {
    public final NetworkChangeReceiver receiver;
    public final Context context;

    public CountryLookupCallback(NetworkChangeReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override
    public void a(zf.d_2<AdConfig> call, zf.a0_2<AdConfig> response) {
        if (response.b != null && response.a()) {
            try {
                AdsUtility.config = response.b;
                if (AdsUtility.config.adNetworks.isEmpty()) {
                    receiver.listener.sdkInitializationFailed();
                    return;
                }

                if (!receiver.config.hasValue("key_countryCode") || !receiver.config.hasValue("key_country") || !receiver.config.hasValue("key_state") || !receiver.config.hasValue("key_city")) {
                    if (!AdsUtility.config.skipLocation) {
                        String loc = NetworkChangeReceiver.getCountryCode(receiver, context).toLowerCase().trim();
                        receiver.config.prefs.edit().putString("key_countryCode", loc).apply();
                        receiver.apiClient.service.getIp().M(new ConfigFetchCallback(receiver));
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
    public void b(zf.d_2<AdConfig> call, Throwable t) {
        t.printStackTrace();
        Toast.makeText(context, "Cannot connect to Server!", Toast.LENGTH_SHORT).show();
    }
}
