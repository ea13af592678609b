/*
 * Debounced click handler that calls the Instagram activity's reload() for each click the base
 * class passes on; nothing from the clicked view is used.
 */
package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.InstagramActivity;

public class InstagramReloadClickListener extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramReloadClickListener(InstagramActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        int i = InstagramActivity.state;
        this.activity.reload();
    }
}
