package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.SnackVideoActivity;

/**
 * Passes the click unchanged to SnackVideoActivity._lambda$initViews$3$SnackVideoActivity, which
 * holds the behaviour.
 */
public class SnackVideoFourthOptionClickListener implements View.OnClickListener {
    public final SnackVideoActivity activity;

    public SnackVideoFourthOptionClickListener(SnackVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$3$SnackVideoActivity(view);
    }
}
