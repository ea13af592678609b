package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.MojActivity;

/**
 * Passes the click unchanged to MojActivity._lambda$initViews$2$MojActivity.
 */
public class MojSecondOptionClickListener implements View.OnClickListener {
    public final MojActivity activity;

    public MojSecondOptionClickListener(MojActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$2$MojActivity(view);
    }
}
