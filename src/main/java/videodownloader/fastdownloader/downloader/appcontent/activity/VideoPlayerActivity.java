/*
 * Plays the video whose URI string arrives in the "PathVideo" extra, in a full-screen VideoView
 * with standard media controls. When the ad config enables it, back press shows an interstitial
 * first and closes only from that ad's completion callback.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import app.ads.AdActivity;
import app.ads.AdsUtility;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.adservice.service.SplashSingleInstance;

public class VideoPlayerActivity extends AdActivity {

    @Override
    public void onBackPressed() {
        // With the flag on, super.onBackPressed runs inside onComplete, so the screen stays open
        // until the ad flow reports done.
        if (AdsUtility.config.showBackInterstitial) {
            showInterstitialWithCallback(new SplashSingleInstance.OnCompleteListener() {
                @Override
                public void onComplete() {
                    VideoPlayerActivity.super.onBackPressed();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        statusBarDark();
        setContentView(R.layout.activity_video_player);

        VideoView videoView = findViewById(R.id.videoView);
        String videoPath = getIntent().getStringExtra("PathVideo");

        // If the extra is missing, Uri.parse throws; the exception is only printed and the view
        // stays without a video.
        try {
            MediaController mediaControlls = new MediaController(this);
            mediaControlls.setAnchorView(videoView);
            Uri video = Uri.parse(videoPath);

            videoView.setMediaController(mediaControlls);
            videoView.setVideoURI(video);
            videoView.start();

            videoView.setOnPreparedListener(new OnPreparedListener() {
                public void onPrepared(MediaPlayer arg0) {
                }
            });

            videoView.setOnCompletionListener(new OnCompletionListener() {
                public void onCompletion(MediaPlayer arg0) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
