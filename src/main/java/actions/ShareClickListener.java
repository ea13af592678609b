/*
 * Shares the file at the full-view screen's current position through the Utils share helpers; the
 * static share method, usable with any context, picks the helper from the file name.
 */
package actions;

import android.content.Context;
import android.view.View;

import java.io.File;

import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class ShareClickListener implements View.OnClickListener {
    public final Download_FullViewActivity activity;

    public ShareClickListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        share(this.activity, this.activity.imageFiles.get(this.activity.position));
    }

    /** Shares a ".mp4" as a video and anything else as an image. */
    public static void share(Context context, File file) {
        // endsWith is case-sensitive, so "clip.mp4" goes to shareVideo but "clip.MP4" goes to
        // shareImage.
        if (file.getName().endsWith(".mp4")) {
            Utils.shareVideo(context, file.getPath());
        } else {
            Utils.shareImage(context, file.getPath());
        }
    }
}
