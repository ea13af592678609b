package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.RoposoActivity;

/**
 * Passes the click unchanged to RoposoActivity.onPasteClick, which holds all
 * the behaviour.
 */
public class RoposoPasteClickListener implements View.OnClickListener {
    public final RoposoActivity activity;

    public RoposoPasteClickListener(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onPasteClick(view);
    }
}
