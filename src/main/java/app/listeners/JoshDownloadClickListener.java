/*
 * Wires the Josh screen's download button to its activity; the listener keeps no state but that
 * activity.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.JoshActivity;

/**
 * Passes the click unchanged to JoshActivity.onDownloadClick.
 */
public class JoshDownloadClickListener implements View.OnClickListener {
    public final JoshActivity activity;

    public JoshDownloadClickListener(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Not debounced, so every tap, including rapid repeats, reaches the activity.
        this.activity.onDownloadClick(view);
    }
}
