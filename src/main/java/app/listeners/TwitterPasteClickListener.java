/*
 * Forwards a paste-button tap to the Twitter screen held in the final field, so the activity is
 * kept for as long as the listener is.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.TwitterActivity;

/**
 * The Twitter screen's paste button: passes the click to TwitterActivity.onPasteClick.
 */
public class TwitterPasteClickListener implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterPasteClickListener(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tapped view goes through as-is; the activity must be non-null, since it is used
        // without a check.
        this.activity.onPasteClick(view);
    }
}
