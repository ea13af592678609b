package uicallbacks;

import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;

/**
 * After the back-press ad on the VPN screen: takes the plain back step. It must not call
 * onBackPressed, which would show the ad again.
 */
public class BackAdCallback implements SplashSingleInstance.OnCompleteListener {
    private final ConnectVPNActivity activity;

    public BackAdCallback(ConnectVPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.finish();
    }
}
