// Stand-in for Google Mobile Ads' banner view (not rebuilt): online it shows a blank banner, offline it reports the failure.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import adstub.AdNet;

public class AdView extends FrameLayout {
    private AdListener listener = new AdListener();

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (!AdNet.online(getContext())) {
            AdNet.post(() -> listener.onAdFailedToLoad(LoadAdError.offline()));
        }
    }
}
