/*
 * Wraps an AdActivity as an AppOpenManager.LoadCallback and stores only that reference.
 */
package app.ads;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public final class AppOpenLoadHolder implements AppOpenManager.LoadCallback {
    public final AdActivity activity;

    public AppOpenLoadHolder(AdActivity activity) {
        this.activity = activity;
    }
}
