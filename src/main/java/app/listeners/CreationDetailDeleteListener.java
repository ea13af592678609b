/*
 * Handles the confirm button of a delete dialog for one entry of the creation detail activity's
 * file list, chosen by the position captured at construction. A file already gone from disk leaves
 * everything unchanged. On API 30 and above the file, request code 1221 and an intent carrying the
 * position under "pos" go to Utils.deleteFiles, and this listener does not touch the list. Below
 * API 30 it deletes the file, rescans it, removes the entry and refreshes the adapter.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Build;

import java.io.File;
import java.util.Collections;

import videodownloader.fastdownloader.downloader.appcontent.activity.CreationDetailActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class CreationDetailDeleteListener implements DialogInterface.OnClickListener {
    public final CreationDetailActivity activity;
    public final int position;

    public CreationDetailDeleteListener(CreationDetailActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // position must still index activity.files when the button is pressed, otherwise get
        // throws IndexOutOfBoundsException.
        File file = this.activity.files.get(this.position);
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= 30) {
                Intent intent2 = new Intent();
                intent2.putExtra("pos", this.position);
                Utils.deleteFiles(Collections.singletonList(file), 1221, this.activity, intent2);
                return;
            }
            file.delete();
            MediaScannerConnection.scanFile(this.activity, new String[]{file.getPath()}, null, NoOpMediaScanListener.INSTANCE);
            // Removal comes after the delete so the list keeps matching the disk; the adapter is
            // then notified and set again so the view redraws.
            this.activity.files.remove(this.position);
            this.activity.adapter.notifyDataSetChanged();
            this.activity.filesView.setAdapter(this.activity.adapter);
        }
    }
}
