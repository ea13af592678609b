/*
 * Links the Snack Video open-app button to SnackVideoActivity; the listener keeps only the
 * activity it was given.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.SnackVideoActivity;

/**
 * Passes the click unchanged to SnackVideoActivity.onOpenAppClick, which
 * holds the behaviour.
 */
public class SnackVideoOpenAppClickListener implements View.OnClickListener {
    public final SnackVideoActivity activity;

    public SnackVideoOpenAppClickListener(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Not debounced, so every tap, even a rapid repeat, reaches the activity; final fixes this
        // forwarding.
        this.activity.onOpenAppClick(view);
    }
}
