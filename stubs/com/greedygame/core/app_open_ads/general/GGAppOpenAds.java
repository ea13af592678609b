// Stand-in for GreedyGame's app-open ads, not rebuilt: offline a load fails, online it delivers a blank ad;
// showing it reports shown and then closed, on the main looper.
package com.greedygame.core.app_open_ads.general;

import android.app.Activity;
import android.content.Context;

import com.greedygame.core.models.general.AdErrors;

import adstub.AdNet;

public class GGAppOpenAds {
    public static final GGAppOpenAds INSTANCE = new GGAppOpenAds();

    private AppOpenAdsEventsListener listener;

    // Loads an app-open ad for one unit and tells the listener.
    public void loadAd(Context context, String unitId, AppOpenAdsEventsListener listener) {
        this.listener = listener;
        AdNet.load(context, listener::onAdLoaded, () -> listener.onAdLoadFailed(AdErrors.NO_NETWORK));
    }

    public void show(Activity activity) {
        AppOpenAdsEventsListener shown = listener;
        AdNet.post(() -> {
            if (shown != null) {
                shown.onAdOpened();
                shown.onAdClosed();
            }
        });
    }
}
