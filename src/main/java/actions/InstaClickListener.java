/*
 * On click, shares the file at the full-view screen's current position with one fixed app package,
 * reusing WhatsappClickListener.shareTo for the intent, the type and the missing-app toast.
 */
package actions;

import android.view.View;

import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;

public class InstaClickListener implements View.OnClickListener {
    public final Download_FullViewActivity activity;

    public InstaClickListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WhatsappClickListener.shareTo(this.activity, this.activity.imageFiles.get(this.activity.position), "com.instagram.android");
    }
}
