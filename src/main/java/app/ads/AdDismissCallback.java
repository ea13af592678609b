package app.ads;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * Dismissal and show failure both clear the flag and complete, so the splash continues either way.
 */
public class AdDismissCallback extends l_2 {

    public final AppOpenLoadCallback owner;

    public AdDismissCallback(AppOpenLoadCallback ad) {
        this.owner = ad;
    }

    @Override
    public void a() {
        AppOpenManager.isShowingAd = false;
        owner.splashListener.onComplete();
    }

    @Override
    public void b(j6.a adError) {
        AppOpenManager.isShowingAd = false;
        owner.splashListener.onComplete();
    }
}
