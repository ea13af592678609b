/*
 * Lets the login text act on a tap, through the same debounced base class as the other Facebook
 * screen listeners.
 */
package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;

/** The login text: acts as the login switch. */
public class FacebookLoginTextClickListener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookLoginTextClickListener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // Whether to log in or out is decided by FacebookActivity.onLoginTextClick; nothing is
        // checked here.
        activity.onLoginTextClick(view);
    }
}
