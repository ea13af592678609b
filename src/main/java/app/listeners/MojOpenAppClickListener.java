/*
 * Connects the Moj open-app button to MojActivity, holding only the reference passed in.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.MojActivity;

/**
 * Passes the click unchanged to MojActivity.onOpenAppClick.
 */
public class MojOpenAppClickListener implements View.OnClickListener {
    public final MojActivity activity;

    public MojOpenAppClickListener(MojActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every tap reaches the activity at once, with no debounce.
        this.activity.onOpenAppClick(view);
    }
}
