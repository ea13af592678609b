package player;

import android.media.MediaPlayer;

import videodownloader.fastdownloader.downloader.saved_video_activity.SaveVideoOpenActivity;

/** Plays the saved video again from the start when it ends. */
public class VideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SaveVideoOpenActivity activity;

    public VideoCompletionListener(SaveVideoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.startPlayback();
    }
}
