/*
 * Debounced click handler that builds a fresh custom dialog from the d_dialog layout, showing the
 * Instagram logo and the text "Open Instagram". Cancel only dismisses it. OK hands the activity
 * context and the package name "com.instagram.android" to Utils.OpenApp and then dismisses. Each
 * accepted click inflates its own Dialog, so clicks share no dialog state.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import click.DebouncedClickListener;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.InstagramActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class InstagramOpenAppDialogClickListener extends DebouncedClickListener {
    public final InstagramActivity activity;

    public InstagramOpenAppDialogClickListener(InstagramActivity activity, long debounceInterval) {
        super(debounceInterval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.d_dialog);
        TextView textView = dialog.findViewById(R.id.tv_quit_learning);
        ImageView imageView = dialog.findViewById(R.id.dialog_img);
        imageView.setImageResource(R.drawable.insta_logo);
        textView.setText("Open Instagram");
        // The buttons are found in the dialog's own content view, which exists after
        // setContentView, so wiring them after show() still works.
        dialog.show();
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The qualified this reaches the outer listener's activity, since plain this here
                // is the anonymous View.OnClickListener.
                Utils.OpenApp(InstagramOpenAppDialogClickListener.this.activity.context, "com.instagram.android");
                dialog.dismiss();
            }
        });
    }
}
