package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ShareChatActivity;

/**
 * Passes the click unchanged to ShareChatActivity._lambda$initViews$0$ShareChatActivity, which
 * holds the behaviour.
 */
public class ShareChatFirstOptionClickListener implements View.OnClickListener {
    public final ShareChatActivity activity;

    public ShareChatFirstOptionClickListener(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$0$ShareChatActivity(view);
    }
}
