/*
 * Opens the how-to screen from the Facebook screen; clicks pass through the DebouncedClickListener
 * base, built with the interval the caller gives.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;
import videodownloader.fastdownloader.downloader.download_activity.Activity_Howto;

/** Opens the how-to screen on its Facebook guide ("POS" 1). */
public class FacebookHowtoClickListener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookHowtoClickListener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // The Facebook screen is not finished, so Back returns to it from the guide; the activity
        // serves as both the context and the launching screen.
        activity.startActivity(new Intent(activity, Activity_Howto.class).putExtra("POS", 1));
    }
}
