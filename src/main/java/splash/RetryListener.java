package splash;

import android.view.View;

import app.ads.AdsUtility;
import app.ads.NetworkChangeReceiver;
import videodownloader.fastdownloader.downloader.download_activity.SplashActivity;

/** Retry of the "Cannot connect to Server!" snackbar: fetches the ad config again. */
public class RetryListener implements View.OnClickListener {
    private final SplashActivity activity;

    public RetryListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The receiver fetches only while showOnResume is set.
        AdsUtility.showOnResume = true;
        new NetworkChangeReceiver(activity).onReceive(activity, null);
    }
}
