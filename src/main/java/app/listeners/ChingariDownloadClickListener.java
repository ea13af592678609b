/*
 * Hooks a Chingari screen button to its activity; the listener holds nothing but the activity
 * reference it was built with.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ChingariActivity;

/**
 * Passes the click unchanged to ChingariActivity.onDownloadClick, which holds
 * the behaviour.
 */
public class ChingariDownloadClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariDownloadClickListener(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No check or debounce happens here, so every click, including rapid repeats, reaches the
        // activity.
        this.activity.onDownloadClick(view);
    }
}
