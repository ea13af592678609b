/*
 * Connects the Roposo open-app button to RoposoActivity, storing only that activity.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.RoposoActivity;

/**
 * Passes the click unchanged to RoposoActivity.onOpenAppClick.
 */
public class RoposoOpenAppClickListener implements View.OnClickListener {
    public final RoposoActivity activity;

    public RoposoOpenAppClickListener(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each tap is forwarded at once with no debounce; final stops subclasses from changing
        // this.
        this.activity.onOpenAppClick(view);
    }
}
