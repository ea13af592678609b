/*
 * Links the ShareChat paste button to ShareChatActivity, keeping only the activity it was given.
 */
package app.listeners;

import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.ShareChatActivity;

/**
 * Passes the click unchanged to ShareChatActivity.onPasteClick, which
 * holds the behaviour.
 */
public class ShareChatPasteClickListener implements View.OnClickListener {
    public final ShareChatActivity activity;

    public ShareChatPasteClickListener(ShareChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // No debounce here, so each tap reaches the activity; the method is final.
        this.activity.onPasteClick(view);
    }
}
