package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.TwitterActivity;

/**
 * The Twitter screen's download button: passes the click to TwitterActivity.onDownloadClick.
 */
public class TwitterInitViewClick0Listener implements View.OnClickListener {
    public final TwitterActivity activity;

    public TwitterInitViewClick0Listener(TwitterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onDownloadClick(view);
    }
}
