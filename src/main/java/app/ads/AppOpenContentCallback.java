package app.ads;

import j6.l_2;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

/**
 * On dismissal, clears the shown ad and fetches the next one. A show failure changes nothing.
 */
public class AppOpenContentCallback extends l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenContentCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public void a() {
        appOpenManager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        appOpenManager.fetchAd(null);
    }

    @Override
    public void d() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void b(j6.a adError) {
    }
}
