/*
 * Forwards a click to the full-view screen's onBackClick with the clicked view and keeps no state
 * of its own.
 */
package actions;

import android.view.View;

import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;

public class CloseClickListener implements View.OnClickListener {
    public final Download_FullViewActivity activity;

    public CloseClickListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackClick(view);
    }
}
