// Stand-in for GreedyGame's interstitial listener.
package com.greedygame.core.interstitial.general;

import com.greedygame.core.models.general.AdErrors;

public interface GGInterstitialEventsListener {
    void onAdLoadFailed(AdErrors error);

    void onAdLoaded();

    void onAdClosed();

    void onAdOpened();

    void onAdShowFailed();
}
