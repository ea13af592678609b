/*
 * Validates the main screen's link field and routes it to one of thirteen MainActivity download
 * methods, chosen by the first keyword found. Empty or malformed input stops with a toast before
 * any routing.
 */
package app.listeners;

import android.util.Patterns;
import android.view.View;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/**
 * The main screen's download button: checks the input, then hands it to the platform's download,
 * testing the keywords in the same order as MainActivity.handleSharedUrl.
 */
public class MainDownloadClickListener extends DebouncedClickListener {
    public final MainActivity activity;

    public MainDownloadClickListener(MainActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        String link = this.activity.urlInput.getText().toString();
        // Only the exact empty string is caught here; a text of spaces falls through to the URL
        // check below.
        if (link.equals("")) {
            Utils.setToast(this.activity, this.activity.getResources().getString(R.string.enter_url));
            return;
        }
        // matches() needs the whole text to be a URL, so a link with extra words around it is
        // rejected.
        if (!Patterns.WEB_URL.matcher(link).matches()) {
            Utils.setToast(this.activity, this.activity.getResources().getString(R.string.enter_valid_url));
            return;
        }
        // The first matching substring wins: a link containing both "likee" and "tiktok.com" goes
        // to Likee.
        if (link.contains("likee")) {
            this.activity.downloadLikee();
        } else if (link.contains("instagram.com")) {
            this.activity.downloadInstagram();
        } else if (link.contains("facebook.com") || link.contains("fb")) {
            this.activity.downloadFacebook();
        } else if (link.contains("tiktok.com")) {
            this.activity.downloadTikTok();
        } else if (link.contains("twitter.com")) {
            this.activity.downloadTwitter();
        } else if (link.contains("sharechat")) {
            this.activity.downloadShareChat();
        } else if (link.contains("roposo")) {
            this.activity.downloadRoposo();
        } else if (link.contains("snackvideo") || link.contains("sck.io")) {
            this.activity.downloadSnackVideo();
        } else if (link.contains("josh")) {
            this.activity.downloadJosh();
        } else if (link.contains("chingari")) {
            this.activity.downloadChingari();
        } else if (link.contains("mitron")) {
            this.activity.downloadMitron();
        } else if (link.contains("mxtakatak")) {
            this.activity.downloadMxTakaTak();
        } else if (link.contains("moj")) {
            this.activity.downloadMoj();
        } else {
            Utils.setToast(this.activity, this.activity.getResources().getString(R.string.enter_valid_url));
        }
    }
}
