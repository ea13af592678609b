/*
 * Debounced click handler on the Instagram screen that opens LoginActivity for a result with
 * request code 100. The private-download toggle uses the same code when the user is not logged in.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.InstagramActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.LoginActivity;

public class InstagramLoginClickListener extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramLoginClickListener(InstagramActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity.context, LoginActivity.class), 100);
    }
}
