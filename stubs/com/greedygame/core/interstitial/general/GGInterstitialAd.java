// Stand-in for GreedyGame's interstitial ad, not rebuilt: offline a load fails, online it delivers a blank ad;
// showing it reports shown and then closed, on the main looper.
package com.greedygame.core.interstitial.general;

import android.app.Activity;
import android.content.Context;

import com.greedygame.core.models.general.AdErrors;

import adstub.AdNet;

public class GGInterstitialAd {
    private final Context context;
    private GGInterstitialEventsListener listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
        this.context = context.getApplicationContext();
    }

    // True while a loaded ad has not been shown.
    public boolean isAdLoaded() {
        return loaded;
    }

    public void setListener(GGInterstitialEventsListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        loaded = false;
        AdNet.post(() -> {
            if (listener != null) {
                listener.onAdOpened();
                listener.onAdClosed();
            }
        });
    }

    public void loadAd() {
        boolean online = AdNet.online(context);
        AdNet.post(() -> {
            loaded = online;
            if (listener == null) {
                return;
            }
            if (online) {
                listener.onAdLoaded();
            } else {
                listener.onAdLoadFailed(AdErrors.NO_NETWORK);
            }
        });
    }
}
