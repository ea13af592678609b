/*
 * Leaves the full-view screen for MainActivity by starting MainActivity and then finishing this
 * screen, so pressing back from the main screen does not return to it.
 */
package actions;

import android.content.Intent;
import android.view.View;

import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;

public class HomeClickListener implements View.OnClickListener {
    public final Download_FullViewActivity activity;

    public HomeClickListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, MainActivity.class));
        this.activity.finish();
    }
}
