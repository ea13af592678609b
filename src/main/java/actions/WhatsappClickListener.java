/*
 * Sends a file straight to one installed app. The click handler passes the full-view screen's
 * current file and a fixed package, and the static shareTo method, which other footer listeners
 * also call, builds a targeted ACTION_SEND intent.
 */
package actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;

import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class WhatsappClickListener implements View.OnClickListener {
    public final Download_FullViewActivity activity;

    public WhatsappClickListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        shareTo(this.activity, this.activity.imageFiles.get(this.activity.position), "com.whatsapp");
    }

    /** Sends file to the app packageName only, as a video for ".mp4" and as an image otherwise. */
    public static void shareTo(Activity activity, File file, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setPackage(packageName);
        // Only a lowercase ".mp4" ending is typed as video; every other name is sent as an image.
        intent.setType(file.getName().endsWith(".mp4") ? "video/*" : "image/*");
        // FileProvider turns the file into a content URI under this authority, and the read-grant
        // flag below lets the target app open it.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, "videodownloader.fastdownloader.downloader.provider", file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Utils.setToast(activity, packageName + " is not installed.");
        }
    }
}
