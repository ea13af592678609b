/*
 * Connects the Moj paste button to MojActivity; the listener stores just that activity.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.MojActivity;

/**
 * Passes the click unchanged to MojActivity.onPasteClick.
 */
public class MojPasteClickListener implements View.OnClickListener {
    public final MojActivity activity;

    public MojPasteClickListener(MojActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No debounce, so repeated taps each trigger a paste.
        this.activity.onPasteClick(view);
    }
}
