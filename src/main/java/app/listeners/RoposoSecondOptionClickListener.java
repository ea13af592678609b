package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.RoposoActivity;

/**
 * Passes the click unchanged to RoposoActivity._lambda$initViews$1$RoposoActivity, which holds all
 * the behaviour.
 */
public class RoposoSecondOptionClickListener implements View.OnClickListener {
    public final RoposoActivity activity;

    public RoposoSecondOptionClickListener(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$1$RoposoActivity(view);
    }
}
