/*
 * Cancel button of the Likee download progress dialog. It dismisses the dialog on every press.
 * When a download task exists, it also resets the progress bar to 0 and cancels the task with
 * cancel(true).
 */
package app.listeners;

import android.content.DialogInterface;

import videodownloader.fastdownloader.downloader.appcontent.activity.LikeeActivity;

public class LikeeCancelDownloadListener implements DialogInterface.OnClickListener {
    public final LikeeActivity activity;

    public LikeeCancelDownloadListener(LikeeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.progressDialog.dismiss();
        if (this.activity.downloadTask != null) {
            this.activity.progressDialog.setProgress(0);
            this.activity.downloadTask.cancel(true);
        }
    }
}
