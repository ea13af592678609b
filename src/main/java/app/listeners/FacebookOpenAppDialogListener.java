/*
 * Shows a confirmation dialog with the Facebook icon and an "Open Facebook" title, and launches
 * the Facebook app only when its OK button is pressed.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FacebookActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Asks for confirmation in a dialog before launching the Facebook app. */
public class FacebookOpenAppDialogListener extends DebouncedClickListener {
    public final FacebookActivity activity;

    public FacebookOpenAppDialogListener(FacebookActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        final Dialog dialog = new Dialog(activity);
        // The layout must be set before the findViewById calls below, or they find no views to
        // fill.
        dialog.setContentView(R.layout.d_dialog);
        ((ImageView) dialog.findViewById(R.id.dialog_img)).setImageResource(R.drawable.ic_facebook);
        ((TextView) dialog.findViewById(R.id.tv_quit_learning)).setText("Open Facebook");
        // The buttons are wired after show(); each accepted click builds a new dialog rather than
        // reusing one.
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // The Facebook package name is handed to Utils.OpenApp, and the dialog is closed only
            // after that call returns.
            Utils.OpenApp(activity, "com.facebook.katana");
            dialog.dismiss();
        });
    }
}
