/*
 * Retrofit callback for a LocationInfo lookup. On a successful response with non-empty city, state
 * and country and an acceptable status, it stores the three values lowercased and trimmed in the
 * receiver's preferences. Afterwards, and also when the call fails, the receiver's listener is
 * told the SDK is initialized.
 */
package app.ads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import app.api.LocationInfo;

public class LocationResponseCallback implements Callback<LocationInfo> {
    public final NetworkChangeReceiver receiver;

    public LocationResponseCallback(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<LocationInfo> call, Response<LocationInfo> response) {
        LocationInfo body = response.body();
        if (response.isSuccessful()) {
            boolean valid;
            if (body != null) {
                boolean cityValid = body.city != null && !body.city.isEmpty();
                boolean countryValid = body.country != null && !body.country.isEmpty();
                boolean stateValid = body.state != null && !body.state.isEmpty();
                // status must equal "success" ignoring case or be empty. It is read without a null
                // check, so it must be non-null.
                boolean statusValid = body.status.equalsIgnoreCase("success") || body.status.isEmpty();
                // Any missing or empty field rejects the whole result; nothing is written, and
                // earlier stored values stay.
                valid = cityValid && countryValid && stateValid && statusValid;
            } else {
                valid = false;
            }
            if (valid) {
                String city = body.city.toLowerCase().trim();
                String state = body.state.toLowerCase().trim();
                String country = body.country.toLowerCase().trim();
                // Emptiness is checked before trimming, so a blank value such as "  " passes and
                // is stored as an empty string. Each of the three edits is applied separately.
                receiver.prefsHelper.prefs.edit().putString("key_city", city).apply();
                receiver.prefsHelper.prefs.edit().putString("key_state", state).apply();
                receiver.prefsHelper.prefs.edit().putString("key_country", country).apply();
                Log.d("NetworkChangeReceiver", "onResponse: " + city + ":" + state + ":" + country);
            }
        }
        // Reached for any HTTP response, successful or not, so initialization proceeds even
        // without location data.
        receiver.listener.onSdkInitialized();
    }

    @Override
    public void onFailure(Call<LocationInfo> call, Throwable t) {
        t.printStackTrace();
        receiver.listener.onSdkInitialized();
    }
}
