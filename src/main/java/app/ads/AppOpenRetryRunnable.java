/*
 * Retries an app-open ad load when run. It bumps the manager's retry count, logs the attempt
 * number and loads again with the same callback.
 */
package app.ads;

import android.util.Log;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public final class AppOpenRetryRunnable implements Runnable {
    public final AppOpenManager manager;
    public final AppOpenManager.LoadCallback callback;

    public AppOpenRetryRunnable(AppOpenManager manager, AppOpenManager.LoadCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void run() {

        // The count is raised before the log, so the first retry logs 1.
        manager.retryCount++;
        Log.d("AppOpenManager", "Retrying to load ad: " + manager.retryCount);
        manager.loadAd(callback);
    }
}
