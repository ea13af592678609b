package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.RoposoActivity;

/**
 * Passes the click unchanged to RoposoActivity._lambda$initViews$2$RoposoActivity.
 */
public class RoposoThirdOptionClickListener implements View.OnClickListener {
    public final RoposoActivity activity;

    public RoposoThirdOptionClickListener(RoposoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$2$RoposoActivity(view);
    }
}
