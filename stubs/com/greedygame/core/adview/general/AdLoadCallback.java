// Stand-in for GreedyGame's ad view listener. The stand-in calls only onAdLoadFailed and onAdLoaded.
package com.greedygame.core.adview.general;

import com.greedygame.core.models.general.AdErrors;

public interface AdLoadCallback {
    void onAdLoadFailed(AdErrors error);

    void onAdLoaded();

    void onUiiOpened();

    void onUiiClosed();

    void onReadyForRefresh();
}
