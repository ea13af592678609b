package app.listeners;

import android.util.Log;
import android.util.Patterns;
import android.view.View;

import java.net.URL;
import java.util.regex.Matcher;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.InstagramActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class InstagramUrlClickListener extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramUrlClickListener(InstagramActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        String link = this.activity.urlInput.getText().toString();
        // Whitespace-only input is not empty here and is left to the pattern check.
        if (link.equals("")) {
            Utils.setToast(this.activity.context, this.activity.getResources().getString(R.string.enter_url));
            return;
        }
        Matcher matcher = Patterns.WEB_URL.matcher(link);
        // matches() requires the whole string to be a URL, so text with anything around the link
        // is rejected.
        if (!matcher.matches()) {
            Utils.setToast(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
            return;
        }
        try {
            Utils.createFileFolder();
            // A malformed URL throws and ends in the catch with the invalid-URL toast.
            String host = new URL(this.activity.urlInput.getText().toString()).getHost();
            Log.e("initViews: ", host);
            // The comparison is exact: "instagram.com" or "m.instagram.com" gets the invalid-URL
            // toast.
            if (host.equals("www.instagram.com")) {
                this.activity.fetchUrl(this.activity.urlInput.getText().toString());
            } else {
                Utils.setToast(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
            }
        } catch (Exception e) {
            // Any failure here, including folder creation, is logged and asks for a valid URL.
            e.printStackTrace();
            Utils.setToast(this.activity.context, this.activity.getResources().getString(R.string.enter_valid_url));
        }
    }
}
