/*
 * Load callback for GreedyGame native ads: each successful load advances ggNativeIndex through the
 * native unit IDs, while failures and UI events change nothing.
 */
package app.ads;

import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.models.general.AdErrors;

public class NativeRotationListener implements AdLoadCallback {
    @Override
    public void onAdLoadFailed(AdErrors error) {
    }

    @Override
    public void onAdLoaded() {
        // Wraps at nativeIds.size(). An empty list throws ArithmeticException.
        AdsUtility.ggNativeIndex = (AdsUtility.ggNativeIndex + 1) % AdsUtility.config.greedyGame.nativeIds.size();
    }

    @Override
    public void onUiiOpened() {
    }

    @Override
    public void onUiiClosed() {
    }

    @Override
    public void onReadyForRefresh() {
    }
}
