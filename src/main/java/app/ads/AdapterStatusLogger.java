package app.ads;

import android.util.Log;

import java.util.Map;

import videodownloader.fastdownloader.downloader.adservice.service.App;

public final class AdapterStatusLogger implements p6.c_2 {
    /**
     * This class holds no state, so one shared instance serves every call.
     */
    public static final AdapterStatusLogger instance = new AdapterStatusLogger();

    @Override
    public final void a(p6.b initializationStatus) {
        App app = App.instance;
        Map<String, p6.a> statusMap = initializationStatus.a();
        for (String key : statusMap.keySet()) {
            p6.a status = statusMap.get(key);
            // Null entries are skipped. Each remaining adapter logs one debug line with its
            // description and latency.
            if (status != null) {
                Log.d("App", String.format("Adapter name: %s, Description: %s, Latency: %d", key, status.a(), status.b()));
            }
        }
    }
}
