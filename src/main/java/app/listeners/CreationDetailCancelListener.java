/*
 * Dialog button handler that closes the dialog it is attached to.
 */
package app.listeners;

import android.content.DialogInterface;

import videodownloader.fastdownloader.downloader.appcontent.activity.CreationDetailActivity;

public class CreationDetailCancelListener implements DialogInterface.OnClickListener {
    public final CreationDetailActivity activity;

    public CreationDetailCancelListener(CreationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // cancel() rather than dismiss(), so any cancel listener set on the dialog is also told,
        // whichever button was pressed.
        dialog.cancel();
    }
}
