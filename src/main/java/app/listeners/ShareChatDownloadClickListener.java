/*
 * Links the ShareChat download button to ShareChatActivity; the listener carries no state beyond
 * that activity reference.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ShareChatActivity;

/**
 * Passes the click unchanged to ShareChatActivity.onDownloadClick, which
 * holds the behaviour.
 */
public class ShareChatDownloadClickListener implements View.OnClickListener {
    public final ShareChatActivity activity;

    public ShareChatDownloadClickListener(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Not debounced, so rapid repeat taps each reach the activity; the method is final.
        this.activity.onDownloadClick(view);
    }
}
