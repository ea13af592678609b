package videodownloader.fastdownloader.downloader.saved_video_activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import app.ads.AdsUtility;
import app.ads.AdActivity;

import java.io.File;

import player.VideoCompletionListener;
import player.VideoTouchListener;
import player.HideControlsTask;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class SaveVideoOpenActivity extends AdActivity {
    public Activity activity;
    public VideoView videoView;
    public ImageView backButton;
    public RelativeLayout playingStatus;
    public ImageView playPauseButton;
    public ImageView whatsappButton;
    public ImageView facebookButton;
    public ImageView instaButton;
    /**
     * Empty by default, but getStringExtra returns null if extras exist without the "PathVideo"
     * key.
     */
    public String videoPath = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_open);
        backButton = findViewById(R.id.back);
        videoView = findViewById(R.id.vv);
        playPauseButton = findViewById(R.id.play_pause);
        playingStatus = findViewById(R.id.playing_status);
        whatsappButton = findViewById(R.id.whatsapp);
        facebookButton = findViewById(R.id.facebook);
        instaButton = findViewById(R.id.insta);
        activity = this;
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            this.videoPath = intent.getStringExtra("PathVideo");
        }
        this.backButton.setOnClickListener(this::backOnclick);
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Home opens MainActivity and finishes this screen without passing through
                // onBackPressed, so no back interstitial is shown.
                startActivity(new Intent(SaveVideoOpenActivity.this, MainActivity.class));
                SaveVideoOpenActivity.this.finish();
            }
        });
        // A null or bad path throws inside this try and is only logged; the overlay then keeps its
        // layout visibility, since the hide step is skipped.
        if (getIntent() != null) {
            try {
                this.videoView.setVideoURI(Uri.parse(this.videoPath));
                this.playingStatus.setVisibility(View.GONE);
                this.videoView.requestFocus();
                this.videoView.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Completion and touch handling are delegated to helper classes built with this activity.
        this.videoView.setOnCompletionListener(new VideoCompletionListener(this));
        this.videoView.setOnTouchListener(new VideoTouchListener(this));
        this.whatsappButton.setOnClickListener(view -> {
            Context context = SaveVideoOpenActivity.this.activity;
            // getUriForFile needs videoPath to be a plain file path under a root the provider
            // exposes, or it throws IllegalArgumentException. Only startActivity is inside the try
            // below.
            Uri uri = FileProvider.getUriForFile(context, "com.videodownloader.allvideo.vpn.provider", new File(SaveVideoOpenActivity.this.videoPath));
            Intent shareIntent = new Intent();
            shareIntent.setAction("android.intent.action.SEND");
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra("android.intent.extra.TEXT", context.getString(R.string.share) + context.getPackageName());
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.setType("video/*");
            shareIntent.addFlags(268435456);
            try {
                context.startActivity(shareIntent);
            } catch (Exception e) {
                // Any exception from startActivity ends in this toast, not only a missing target
                // app.
                Utils.setToast(context, "Whtasapp not installed.");
            }
        });
        this.facebookButton.setOnClickListener(view -> {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            Context applicationContext = SaveVideoOpenActivity.this.getApplicationContext();
            Uri uri = FileProvider.getUriForFile(applicationContext, "com.videodownloader.allvideo.vpn.provider",
                    new File(SaveVideoOpenActivity.this.videoPath));
            shareIntent.addFlags(268435456);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.putExtra("android.intent.extra.TEXT", SaveVideoOpenActivity.this.getString(R.string.share) + SaveVideoOpenActivity.this.getPackageName());
            // setPackage limits the intent to that one package, and the chooser wraps the result.
            shareIntent.setPackage("com.facebook.katana");
            try {
                SaveVideoOpenActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Video..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(SaveVideoOpenActivity.this, "Please Install Facebook", Toast.LENGTH_LONG).show();
            }
        });
        this.instaButton.setOnClickListener(view -> {
            Intent shareIntent = new Intent("android.intent.action.SEND");
            shareIntent.setType("video/*");
            Context applicationContext = SaveVideoOpenActivity.this.getApplicationContext();
            Uri uri = FileProvider.getUriForFile(applicationContext, "com.videodownloader.allvideo.vpn.provider",
                    new File(SaveVideoOpenActivity.this.videoPath));
            shareIntent.addFlags(268435456);
            shareIntent.putExtra("android.intent.extra.STREAM", uri);
            shareIntent.putExtra("android.intent.extra.TEXT", SaveVideoOpenActivity.this.getString(R.string.share) + SaveVideoOpenActivity.this.getPackageName());
            shareIntent.setPackage("com.instagram.android");
            try {
                SaveVideoOpenActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Video..."));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(SaveVideoOpenActivity.this, "Please Install Instagram", Toast.LENGTH_LONG).show();
            }
        });
        findViewById(R.id.more).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/*");
                    Context applicationContext = SaveVideoOpenActivity.this.getApplicationContext();
                    Uri uri = FileProvider.getUriForFile(applicationContext, "com.videodownloader.allvideo.vpn.provider",
                            new File(SaveVideoOpenActivity.this.videoPath));
                    shareIntent.addFlags(268435456);
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    shareIntent.putExtra("android.intent.extra.TEXT", SaveVideoOpenActivity.this.getString(R.string.share) + SaveVideoOpenActivity.this.getPackageName());
                    SaveVideoOpenActivity.this.startActivity(Intent.createChooser(shareIntent, "Share Your Video!"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void startPlayback() {
        this.videoView.start();
    }

    /**
     * Returns false on both paths. Pausing shows the overlay and the play icon. Resuming shows the
     * pause icon, restarts the video and queues HideControlsTask on the main looper after 2000 ms.
     */
    public boolean togglePlayPause() {
        if (this.videoView.isPlaying()) {
            this.videoView.pause();
            this.playingStatus.setVisibility(View.VISIBLE);
            this.playPauseButton.setImageResource(R.drawable.ic_play_new);
            return false;
        }
        this.playPauseButton.setImageResource(R.drawable.ic_pause_new);
        this.videoView.start();
        new Handler(Looper.getMainLooper()).postDelayed(new HideControlsTask(this), 2000);
        return false;
    }

    public void backOnclick(View view) {
        onBackPressed();
    }

    public void onBackPressed() {
        // With showBackInterstitial set, the default back action runs only from the interstitial
        // callback; otherwise it runs at once.
        if (AdsUtility.config.showBackInterstitial) {
            showInterstitialWithCallback(() -> SaveVideoOpenActivity.super.onBackPressed());
        } else {
            super.onBackPressed();
        }
    }

    public void onPause() {
        super.onPause();
        this.videoView.pause();
    }

    public void onResume() {
        super.onResume();
        // Runs on every return and on the first start too, where onCreate has already started
        // playback; a video the user paused also resumes here.
        playingStatus.setVisibility(View.GONE);
        this.videoView.start();
    }
}
