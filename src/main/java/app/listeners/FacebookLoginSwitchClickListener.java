package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;

/** The login switch: logs in when logged out, asks to log out otherwise. */
public class FacebookLoginSwitchClickListener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookLoginSwitchClickListener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.onSwitchLoginClick(view);
    }
}
