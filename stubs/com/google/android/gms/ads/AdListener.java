// Stand-in for Google Mobile Ads' ad listener of banners and native ads.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    // The stand-ins open nothing, so they never call it.
    public void onAdClosed() {
    }
}
