package app.ads;

import android.util.Log;

import app.api.IpInfo;
import app.api.LocationInfo;

public class ConfigFetchCallback implements zf.f_2<IpInfo> {

    public final NetworkChangeReceiver receiver;

    public ConfigFetchCallback(NetworkChangeReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void a(zf.d_2<IpInfo> call, zf.a0_2<IpInfo> response) {
        if (response.a() && response.b != null) {
            Log.d("NetworkChangeReceiver", "onResponse: getI() fetched value - " + response.b);
            String loc = response.b.ip;
            // get current region details
            zf.d_2<LocationInfo> req = receiver.apiClient.service.getLocation(loc);
            req.M(new LocationResponseCallback(receiver));
        } else {
            Log.d("NetworkChangeReceiver", "onResponse: invalid response getI()");
            receiver.listener.onSdkInitialized();
        }
    }

    @Override
    public void b(zf.d_2<IpInfo> call, Throwable t) {
        Log.d("NetworkChangeReceiver", "onFailure: getI()");
        receiver.listener.onSdkInitialized();
    }
}
