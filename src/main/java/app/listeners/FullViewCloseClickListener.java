/*
 * Forwards a debounced tap on the full view's close button to FullViewActivity.onCloseClick,
 * keeping only the activity it was built with.
 */
package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;

public class FullViewCloseClickListener extends DebouncedClickListener {
    public final FullViewActivity activity;

    public FullViewCloseClickListener(FullViewActivity activity, long interval) {
        // The caller's interval goes straight to the debouncing base class.
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.onCloseClick(view);
    }
}
