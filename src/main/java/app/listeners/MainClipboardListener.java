package app.listeners;

import android.content.ClipboardManager;

import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;

/**
 * Watches the clipboard while the main screen lives: each newly copied text goes to
 * MainActivity.notifyCopiedText, which posts the notification for a supported link.
 */
public class MainClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final MainActivity activity;

    public MainClipboardListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrimaryClipChanged() {
        try {
            // A clip without text throws and is ignored, as in MainActivity.pasteFromClipboard.
            this.activity.notifyCopiedText(this.activity.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
