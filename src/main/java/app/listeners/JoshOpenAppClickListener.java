/*
 * Wires the Josh open-app button to its activity, holding only the reference passed in.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.JoshActivity;

/**
 * Passes the click unchanged to JoshActivity.onOpenAppClick.
 */
public class JoshOpenAppClickListener implements View.OnClickListener {
    public final JoshActivity activity;

    public JoshOpenAppClickListener(JoshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Each tap goes through without a debounce; onClick is final, so subclasses keep this
        // forwarding.
        this.activity.onOpenAppClick(view);
    }
}
