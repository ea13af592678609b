/*
 * Builds a new confirmation dialog on each passed-on tap, with a WhatsApp icon and an "Open
 * Whatsapp" caption. OK launches the app by package name and then closes the dialog; Cancel only
 * closes it.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.WhatsappActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

/** Asks in a dialog before launching WhatsApp. */
public class WhatsappOpenAppDialogListener extends DebouncedClickListener {
    public final WhatsappActivity activity;

    /**
     * The interval goes to DebouncedClickListener, so a second tap within it of the last passed-on
     * tap is dropped and opens no second dialog.
     */
    public WhatsappOpenAppDialogListener(WhatsappActivity activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.d_dialog);
        ((ImageView) dialog.findViewById(R.id.dialog_img)).setImageResource(R.drawable.ic_whatsapp);
        ((TextView) dialog.findViewById(R.id.tv_quit_learning)).setText("Open Whatsapp");
        // The buttons are wired after show; the content view was set earlier, so findViewById
        // already finds them.
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            // Utils.OpenApp receives the activity as context; the dialog closes after the launch
            // call returns.
            Utils.OpenApp(this.activity, "com.whatsapp");
            dialog.dismiss();
        });
    }
}
