/*
 * Opens the how-to screen from the Twitter screen on every tap, with no debounce, so repeated taps
 * can start several copies.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.TwitterActivity;
import videodownloader.fastdownloader.downloader.download_activity.Activity_Howto;

/**
 * The Twitter screen's info icon: opens the how-to screen.
 */
public class TwitterHowtoClickListener implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterHowtoClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is both the context that starts the intent and the package context of the
        // explicit target; no extras are sent.
        this.activity.startActivity(new Intent(this.activity, Activity_Howto.class));
    }
}
