package uicallbacks;

import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;

/**
 * After the back-press ad on the VPN screen: returns to the dashboard that opened it, as the plain
 * back step does. It must not call onBackPressed, which would show the ad again.
 */
public class DashboardCallback implements SplashSingleInstance.OnCompleteListener {
    private final ConnectVPNActivity activity;

    public DashboardCallback(ConnectVPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.finish();
    }
}
