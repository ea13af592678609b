package splash;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.view.View;

import callbacks.ResultCallback;

/**
 * OK of the splash's "disconnect VPN" dialog, its only way out: closes the dialog and the app, as
 * the splash's back press does.
 */
public class DialogOkListener implements View.OnClickListener {
    private final Dialog dialog;

    public DialogOkListener(ResultCallback<?> callback, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog's context wraps the activity it was made for, the splash.
        ((Activity) ((ContextWrapper) dialog.getContext()).getBaseContext()).finishAffinity();
    }
}
