/*
 * Holds an AdActivity as an AdsUtility.AdCallback and adds no behavior of its own.
 */
package app.ads;

public final class ActivityHolderCallback implements AdsUtility.AdCallback {
    public final AdActivity activity;

    public ActivityHolderCallback(AdActivity activity) {
        this.activity = activity;
    }
}
