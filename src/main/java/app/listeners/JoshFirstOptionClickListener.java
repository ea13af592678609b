package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.JoshActivity;

/**
 * Passes the click unchanged to JoshActivity._lambda$initViews$0$JoshActivity.
 */
public class JoshFirstOptionClickListener implements View.OnClickListener {
    public final JoshActivity activity;

    public JoshFirstOptionClickListener(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$0$JoshActivity(view);
    }
}
