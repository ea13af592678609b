package app.ads;

import android.content.Context;

/**
 * Runs before the ad interval ends: preloads the next interstitials.
 */
public final class AdRefreshTask implements Runnable {
    public final Context context;

    public AdRefreshTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        new InitTask(context).run();
    }
}
