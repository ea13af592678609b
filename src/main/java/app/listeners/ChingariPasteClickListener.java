/*
 * Hooks the Chingari paste button to its activity; the listener has no state beyond the final
 * activity field.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ChingariActivity;

/**
 * Passes the click unchanged to ChingariActivity.onPasteClick, which holds
 * the behaviour.
 */
public class ChingariPasteClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariPasteClickListener(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Runs on every click with no debounce, and the method is final, so subclasses cannot
        // change the forwarding.
        this.activity.onPasteClick(view);
    }
}
