// Stand-in for GreedyGame's banner/native ad view, not rebuilt: offline a load fails, online it shows a blank ad,
// on the main looper.
package com.greedygame.core.adview.general;

import android.content.Context;
import android.widget.FrameLayout;

import com.greedygame.core.models.general.AdErrors;

import adstub.AdNet;

public class GGAdview extends FrameLayout {
    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
    }

    public void setAdsMaxHeight(int height) {
    }

    public void loadAd(AdLoadCallback listener) {
        AdNet.load(getContext(), listener::onAdLoaded, () -> listener.onAdLoadFailed(AdErrors.NO_NETWORK));
    }
}
