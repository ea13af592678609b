package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ShareChatActivity;

/**
 * Passes the click unchanged to ShareChatActivity._lambda$initViews$2$ShareChatActivity, which
 * holds the behaviour.
 */
public class ShareChatThirdOptionClickListener implements View.OnClickListener {
    public final ShareChatActivity activity;

    public ShareChatThirdOptionClickListener(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity._lambda$initViews$2$ShareChatActivity(view);
    }
}
