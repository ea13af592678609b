package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ChingariActivity;

/**
 * Passes the click unchanged to ChingariActivity._lambda$initViews$1$ChingariActivity, which holds
 * the behaviour.
 */
public class ChingariSecondOptionClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariSecondOptionClickListener(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$1$ChingariActivity(view);
    }
}
