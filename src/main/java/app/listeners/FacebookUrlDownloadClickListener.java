package app.listeners;

import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * Starts the download of the Facebook link in the box: the page is loaded by VideoPageTask, which
 * hides the progress dialog shown here. A text without a Facebook keyword gets a toast.
 */
public class FacebookUrlDownloadClickListener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookUrlDownloadClickListener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        String url = activity.linkEditText.getText().toString();
        if (url.contains(activity.facebookKeyword) || url.contains(activity.fbWatchKeyword) || url.contains(activity.fbShortKeyword)) {
            Utils.createFileFolder();
            Utils.showProgressDialog(activity);
            activity.new VideoPageTask().execute((Object[]) new String[]{url});
        } else {
            Utils.setToast(activity, activity.getResources().getString(R.string.enter_valid_url));
        }
    }
}
