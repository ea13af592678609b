/*
 * Forwards a paste-button tap to the snack video screen held in the final field, so the activity
 * is kept for as long as the listener is.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.SnackVideoActivity;

/**
 * Passes the click unchanged to SnackVideoActivity.onPasteClick, which
 * holds the behaviour.
 */
public class SnackVideoPasteClickListener implements View.OnClickListener {
    public final SnackVideoActivity activity;

    public SnackVideoPasteClickListener(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view goes through as-is; the activity must be non-null here, since it is used
        // without a check.
        this.activity.onPasteClick(view);
    }
}
