/*
 * Connects the Roposo download button to RoposoActivity, storing only that activity.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.RoposoActivity;

/**
 * Passes the click unchanged to RoposoActivity.onDownloadClick.
 */
public class RoposoDownloadClickListener implements View.OnClickListener {
    public final RoposoActivity activity;

    public RoposoDownloadClickListener(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Not debounced; the clicked view is passed on as received, and final keeps this
        // forwarding fixed.
        this.activity.onDownloadClick(view);
    }
}
