package app.ads;

import android.util.Log;

import j6.m_2;

/**
 * Both outcomes call afterInterstitialLoad, so the flow continues whether or not an ad loaded. The
 * callback must be an ActivityHolderCallback, or the cast throws.
 */
public class InterstitialLoadCallback extends t6.b {
    public final AdsUtility.AdCallback callback;

    public InterstitialLoadCallback(AdsUtility.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a(m_2 loadAdError) {
        Log.i("AdsUtility", loadAdError.b_3);
        AdsUtility.admobInterstitial = null;
        AdActivity.afterInterstitialLoad(((ActivityHolderCallback)callback).activity);
    }

    @Override
    public void b(Object interstitialAd) {
        AdsUtility.admobInterstitial = (t6.a) interstitialAd;
        AdActivity.afterInterstitialLoad(((ActivityHolderCallback)callback).activity);
    }
}
