/*
 * Runnable that preloads the AdMob interstitial and then the GreedyGame one; an exception from
 * either stops the rest and is only printed.
 */
package app.ads;

import android.content.Context;

public final class InitTask implements Runnable {
    public final Context context;

    @Override
    public final void run() {

        try {
            AdsUtility.loadAdmobInterstitial(context);
            AdsUtility.loadGGInterstitial(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public InitTask(Context context) {
        this.context = context;
    }
}
