// Stand-in for GreedyGame's interstitial ad, not rebuilt: offline a load fails, online it delivers a blank ad;
// showing it reports shown and then closed, on the main looper.
package com.greedygame.core.interstitial.general;

import android.app.Activity;
import android.content.Context;

import adstub.AdNet;

public class GGInterstitialAd {
    // The ad's loader (the ad itself here).
    public final GGInterstitialAd l = this;

    private final Context context;
    private lc.a listener;
    private boolean loaded;

    public GGInterstitialAd(Context context, String unitId) {
        this.context = context.getApplicationContext();
    }

    // True while a loaded ad has not been shown.
    public boolean a() {
        return loaded;
    }

    // Sets the listener.
    public void b(lc.a listener) {
        this.listener = listener;
    }

    // Shows the ad.
    public void c(Activity activity) {
        loaded = false;
        AdNet.post(() -> {
            if (listener != null) {
                listener.h();
                listener.f();
            }
        });
    }

    // Starts the load.
    public void d() {
        boolean online = AdNet.online(context);
        AdNet.post(() -> {
            loaded = online;
            if (listener == null) {
                return;
            }
            if (online) {
                listener.b();
            } else {
                listener.a(nc.a.NO_NETWORK);
            }
        });
    }
}
