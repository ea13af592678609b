/*
 * Leaves the full view for the main screen: starts MainActivity, then finishes the full view.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

public class FullViewHomeClickListener extends DebouncedClickListener {
    public final FullViewActivity activity;

    public FullViewHomeClickListener(FullViewActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The intent has no flags or extras; finish() afterwards drops the full view, so Back does
        // not return to it.
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
