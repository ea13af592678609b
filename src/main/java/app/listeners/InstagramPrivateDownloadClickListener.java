/*
 * Debounced handler for the private-download toggle on the Instagram screen, driven by the
 * "IsInstaLogin" flag in the shared preferences behind PreferencesHelper. When the flag is false
 * the click opens LoginActivity with request code 100, like the login button. When it is true an
 * AlertDialog asks for confirmation. Yes clears the flag and the stored "Cookies", "csrf",
 * "session_id" and "user_id" strings, then switches the toggle image and layouts to the logged-out
 * look. Cancel only closes the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import click.DebouncedClickListener;
import app.prefs.PreferencesHelper;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.InstagramActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.LoginActivity;

public class InstagramPrivateDownloadClickListener extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramPrivateDownloadClickListener(InstagramActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        // A missing key reads as false, so a fresh install counts as logged out and goes straight
        // to login.
        if (!Boolean.valueOf(PreferencesHelper.getInstance(this.activity.context).preferences.getBoolean("IsInstaLogin", false)).booleanValue()) {
            this.activity.startActivityForResult(new Intent(this.activity.context, LoginActivity.class), 100);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
        builder.setPositiveButton(this.activity.getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                PreferencesHelper.getInstance(InstagramPrivateDownloadClickListener.this.activity.context).setBoolean("IsInstaLogin", Boolean.valueOf(false));
                // Each string is overwritten with "" rather than removed, through its own editor
                // and apply(), so these are four separate commits that reach memory at once and
                // disk asynchronously.
                PreferencesHelper.getInstance(InstagramPrivateDownloadClickListener.this.activity.context).preferences.edit().putString("Cookies", "").apply();
                PreferencesHelper.getInstance(InstagramPrivateDownloadClickListener.this.activity.context).preferences.edit().putString("csrf", "").apply();
                PreferencesHelper.getInstance(InstagramPrivateDownloadClickListener.this.activity.context).preferences.edit().putString("session_id", "").apply();
                PreferencesHelper.getInstance(InstagramPrivateDownloadClickListener.this.activity.context).preferences.edit().putString("user_id", "").apply();
                // The toggle image follows the flag as stored now. Once setBoolean has stored
                // false, the else branch hides both logged-in views, recolours the status text and
                // sets it to the stories hint, and shows both logged-out views.
                if (Boolean.valueOf(PreferencesHelper.getInstance(InstagramPrivateDownloadClickListener.this.activity.context).preferences.getBoolean("IsInstaLogin", false)).booleanValue()) {
                    InstagramPrivateDownloadClickListener.this.activity.loginToggle.setImageResource(R.drawable.select_btn);
                } else {
                    InstagramPrivateDownloadClickListener.this.activity.loginToggle.setImageResource(R.drawable.unselect_btn);
                    InstagramPrivateDownloadClickListener.this.activity.loggedInLayout.setVisibility(View.GONE);
                    InstagramPrivateDownloadClickListener.this.activity.loggedInView.setVisibility(View.GONE);
                    InstagramPrivateDownloadClickListener.this.activity.statusText.setTextColor(InstagramPrivateDownloadClickListener.this.activity.getResources().getColor(R.color.instacolor));
                    InstagramPrivateDownloadClickListener.this.activity.statusText.setText(InstagramPrivateDownloadClickListener.this.activity.context.getResources().getText(R.string.view_stories));
                    InstagramPrivateDownloadClickListener.this.activity.loggedOutLayout.setVisibility(View.VISIBLE);
                    InstagramPrivateDownloadClickListener.this.activity.loggedOutView.setVisibility(View.VISIBLE);
                }
                // No cancel listener is set on this dialog, so cancel() here simply closes it.
                dialog.cancel();
            }
        });
        builder.setNegativeButton(this.activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        // The question is carried by the title; the dialog has no message body.
        alert.setTitle(this.activity.getResources().getString(R.string.do_u_want_to_download_media_from_pvt));
        alert.show();
    }
}
