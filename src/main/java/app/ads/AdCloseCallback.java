/*
 * Banner ad listener that rotates the shared AdMob banner id index whenever an ad closes, and does
 * nothing when a load fails.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdCloseCallback extends AdListener {

    @Override
    public void onAdClosed() {
        // The index wraps modulo the id count, so bannerIds must be non-empty.
        AdsUtility.admobBannerIndex = (AdsUtility.admobBannerIndex + 1) % AdsUtility.config.admob.bannerIds.size();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }
}
