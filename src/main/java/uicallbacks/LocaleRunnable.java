package uicallbacks;

import android.text.TextUtils;

import java.util.Locale;

import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;

/** Shows the connected server's country by name; an empty server name leaves the label as it is. */
public class LocaleRunnable implements Runnable {
    private final ConnectVPNActivity activity;
    private final String serverName;
    private final Locale loc;

    public LocaleRunnable(ConnectVPNActivity activity, String serverName, Locale loc) {
        this.activity = activity;
        this.serverName = serverName;
        this.loc = loc;
    }

    @Override
    public void run() {
        if (!TextUtils.isEmpty(serverName)) {
            activity.txtSelectedCountry.setText(loc.getDisplayCountry());
        }
    }
}
