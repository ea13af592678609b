package actions;

import android.view.View;

import app.ads.AdsUtility;
import click.DebouncedClickListener;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.download_activity.Act_Thankyou;

/**
 * The thank-you screen's buttons: Yes closes the app, No returns to the screen below, the Qureka
 * image opens Qureka.
 */
public class ThankYouClickListener extends DebouncedClickListener {
    public final Act_Thankyou activity;

    public ThankYouClickListener(Act_Thankyou activity, long interval) {
        super(interval);
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v.getId() == R.id.tvYes) {
            AdsUtility.loadAttempts = 0;
            AdsUtility.failCount = 0;
            activity.finishAffinity();
        } else if (v.getId() == R.id.tvNo) {
            activity.finish();
        } else if (v.getId() == R.id.aivQureka1) {
            activity.openQureka();
        }
    }
}
