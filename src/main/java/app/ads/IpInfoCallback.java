/*
 * Second step of the location chain begun in AdConfigCallback. A successful IP lookup passes its
 * ip field to the location request, which LocationResponseCallback handles; a bad response or a
 * failure ends initialization with onSdkInitialized instead.
 */
package app.ads;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.util.Log;

import app.api.IpInfo;
import app.api.LocationInfo;

public class IpInfoCallback implements Callback<IpInfo> {

    public final NetworkChangeReceiver receiver;

    public IpInfoCallback(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
        if (response.isSuccessful() && response.body() != null) {
            Log.d("NetworkChangeReceiver", "onResponse: getI() fetched value - " + response.body());
            String loc = response.body().ip;
            // get current region details
            Call<LocationInfo> req = receiver.apiClient.service.getLocation(loc);
            req.enqueue(new LocationResponseCallback(receiver));
        } else {
            Log.d("NetworkChangeReceiver", "onResponse: invalid response getI()");
            // A failed lookup is not fatal: ads still start, only without new location data.
            receiver.listener.onSdkInitialized();
        }
    }

    @Override
    public void onFailure(Call<IpInfo> call, Throwable t) {
        Log.d("NetworkChangeReceiver", "onFailure: getI()");
        receiver.listener.onSdkInitialized();
    }
}
