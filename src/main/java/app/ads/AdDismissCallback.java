/*
 * Ends an ad's full-screen phase the same way on dismissal or show failure: clear the shared
 * showing flag, then resume the owner's splash flow through its listener.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import videodownloader.fastdownloader.downloader.adservice.service.AppOpenManager;

public class AdDismissCallback extends FullScreenContentCallback {

    public final AppOpenLoadCallback owner;

    public AdDismissCallback(AppOpenLoadCallback ad) {
        this.owner = ad;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before onComplete so the next screen does not see an ad as still showing.
        AppOpenManager.isShowingAd = false;
        owner.splashListener.onComplete();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        AppOpenManager.isShowingAd = false;
        owner.splashListener.onComplete();
    }
}
