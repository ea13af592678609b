package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;

/** Fills the link box again from the launching intent or the clipboard. */
public class FacebookRefreshClickListener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookRefreshClickListener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.checkClipboardLink();
    }
}
