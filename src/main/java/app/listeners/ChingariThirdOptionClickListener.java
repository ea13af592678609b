package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ChingariActivity;

/**
 * Passes the click unchanged to ChingariActivity._lambda$initViews$2$ChingariActivity, which holds
 * the behaviour.
 */
public class ChingariThirdOptionClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariThirdOptionClickListener(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$2$ChingariActivity(view);
    }
}
