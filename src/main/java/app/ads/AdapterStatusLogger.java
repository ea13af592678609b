/*
 * Logs one debug line per mediation adapter once ad SDK initialization completes, giving the
 * adapter's name, description and latency. A single shared instance is exposed to pass as the
 * completion listener.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Map;

public final class AdapterStatusLogger implements OnInitializationCompleteListener {
    public static final AdapterStatusLogger instance = new AdapterStatusLogger();

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {

        Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
        for (String key : statusMap.keySet()) {
            AdapterStatus status = statusMap.get(key);
            // Entries whose status is null are skipped instead of being formatted.
            if (status != null) {
                Log.d("App", String.format("Adapter name: %s, Description: %s, Latency: %d", key, status.getDescription(), status.getLatency()));
            }
        }
    }
}
