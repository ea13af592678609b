package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ChingariActivity;

/**
 * Passes the click unchanged to ChingariActivity._lambda$initViews$0$ChingariActivity, which holds
 * the behaviour.
 */
public class ChingariFirstOptionClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariFirstOptionClickListener(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$0$ChingariActivity(view);
    }
}
