package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;

/** The login text: acts as the login switch. */
public class FacebookInitViewClick7Listener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookInitViewClick7Listener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onLoginTextClick(view);
    }
}
