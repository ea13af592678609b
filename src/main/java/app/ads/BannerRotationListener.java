package app.ads;

import com.greedygame.core.adview.general.AdLoadCallback;
import com.greedygame.core.models.general.AdErrors;

/**
 * Only onAdLoaded acts. The other callbacks do nothing.
 */
public class BannerRotationListener implements AdLoadCallback {
    @Override
    public void onAdLoadFailed(AdErrors error) {
    }

    // Move on to the next configured ad unit id
    @Override
    public void onAdLoaded() {
        // Wraps to 0 after the last id. An empty nativeIds list throws.
        AdsUtility.ggBannerIndex = (AdsUtility.ggBannerIndex + 1) % AdsUtility.config.greedyGame.nativeIds.size();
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
