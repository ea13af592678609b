/*
 * Wires the Josh paste button to its activity, holding only the reference passed in.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.JoshActivity;

/**
 * Passes the click unchanged to JoshActivity.onPasteClick.
 */
public class JoshPasteClickListener implements View.OnClickListener {
    public final JoshActivity activity;

    public JoshPasteClickListener(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No debounce here, so every tap triggers a paste.
        this.activity.onPasteClick(view);
    }
}
