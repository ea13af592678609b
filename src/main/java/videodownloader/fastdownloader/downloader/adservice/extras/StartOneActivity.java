/*
 * The start screen shows a native ad and a banner. Each Start tap adds one to
 * AdsUtility.loadAttempts and picks the next screen from the shared config: the dashboard if
 * screens contains "dashboard", the VPN connect screen if useConnectScreen is set, and
 * MainActivity otherwise. The next screen opens through showInterstitial, and back closes the app
 * instead of returning.
 */
package videodownloader.fastdownloader.downloader.adservice.extras;

import android.content.Intent;
import android.os.Bundle;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.api.ConnectVPNActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_activity.Dash_Board_Activity;

/**
 * The start screen the splash opens while launchCount exceeds loadAttempts. Start counts it and
 * opens the screen the splash would open next.
 */
public class StartOneActivity extends AdActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_one);

        nativeAd();
        bannerAd();

        findViewById(R.id.btnStart).setOnClickListener(v -> {
            // Counted on every tap, even a repeat before the interstitial finishes.
            AdsUtility.loadAttempts++;
            Class<?> next;
            // "dashboard" takes precedence: screens "dashboard", with useConnectScreen true, still
            // opens Dash_Board_Activity; screens "thankyou", with it true, opens
            // ConnectVPNActivity.
            if (AdsUtility.config.screens.contains("dashboard")) {
                next = Dash_Board_Activity.class;
            } else if (AdsUtility.config.useConnectScreen) {
                next = ConnectVPNActivity.class;
            } else {
                next = MainActivity.class;
            }
            showInterstitial(new Intent(this, next));
        });
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this screen and the ones below it in the task, so back leaves the
        // app.
        finishAffinity();
    }
}
