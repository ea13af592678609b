/*
 * Hooks the Chingari open-app button to its activity, storing only the activity reference given to
 * the constructor.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ChingariActivity;

/**
 * Passes the click unchanged to ChingariActivity.onOpenAppClick, which holds
 * the behaviour.
 */
public class ChingariOpenAppClickListener implements View.OnClickListener {
    public final ChingariActivity activity;

    public ChingariOpenAppClickListener(ChingariActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Not debounced, unlike the Facebook listeners, so each tap reaches the activity at once.
        this.activity.onOpenAppClick(view);
    }
}
