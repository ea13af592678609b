// Stand-in for GreedyGame's app-open listener.
package com.greedygame.core.app_open_ads.general;

import com.greedygame.core.models.general.AdErrors;

public interface AppOpenAdsEventsListener {
    void onAdLoadFailed(AdErrors error);

    void onAdLoaded();

    void onAdClosed();

    void onAdOpened();

    void onAdShowFailed();
}
