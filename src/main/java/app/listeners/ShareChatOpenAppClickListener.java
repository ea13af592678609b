/*
 * Links the ShareChat open-app button to ShareChatActivity; the listener carries no state beyond
 * that activity reference.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ShareChatActivity;

/**
 * Passes the click unchanged to ShareChatActivity.onOpenAppClick, which
 * holds the behaviour.
 */
public class ShareChatOpenAppClickListener implements View.OnClickListener {
    public final ShareChatActivity activity;

    public ShareChatOpenAppClickListener(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every tap is forwarded at once with no debounce, and final keeps subclasses from
        // changing it.
        this.activity.onOpenAppClick(view);
    }
}
