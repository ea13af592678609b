package actions;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import java.io.File;
import java.util.Collections;

import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Deletes the file on the current page. From API 30 the system asks first and the answer comes to
 * onActivityResult (1221, with "pos" and "flag"); below that the file is deleted directly.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final Download_FullViewActivity activity;

    public DeleteClickListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int pos = this.activity.position;
        File file = this.activity.imageFiles.get(pos);
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent();
            intent.putExtra("pos", pos);
            intent.putExtra("flag", true);
            Utils.deleteFiles(Collections.singletonList(file), 1221, this.activity, intent);
        } else if (file.delete()) {
            this.activity.deleteItem(pos);
        }
    }
}
