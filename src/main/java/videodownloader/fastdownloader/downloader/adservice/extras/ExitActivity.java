package videodownloader.fastdownloader.downloader.adservice.extras;

import android.os.Bundle;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import videodownloader.fastdownloader.downloader.R;

/**
 * The exit screen that back opens, up to exitScreenLimit times. Exit closes the app; back returns
 * to the screen below.
 */
public class ExitActivity extends AdActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);

        nativeAd();
        bannerAd();

        findViewById(R.id.btnExit).setOnClickListener(v -> {
            AdsUtility.loadAttempts = 0;
            AdsUtility.failCount = 0;
            finishAffinity();
        });
    }
}
