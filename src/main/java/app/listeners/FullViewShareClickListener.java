/*
 * Shares the file now shown in the full view through ShareClickListener.share, once the debounce
 * lets the click through.
 */
package app.listeners;

import android.view.View;

import actions.ShareClickListener;
import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;

public class FullViewShareClickListener extends DebouncedClickListener {
    public final FullViewActivity activity;

    public FullViewShareClickListener(FullViewActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // currentPosition is set by FullViewPageChangeListener; an index outside imageFiles would
        // throw IndexOutOfBoundsException here.
        ShareClickListener.share(this.activity, this.activity.imageFiles.get(this.activity.currentPosition));
    }
}
