/*
 * Sends each touch on the video to the saved-video screen's togglePlayPause, using the boolean it
 * returns as the touch result.
 */
package player;

import android.view.MotionEvent;
import android.view.View;

import videodownloader.fastdownloader.downloader.saved_video_activity.SaveVideoOpenActivity;

/** A touch on the video pauses or resumes it. */
public class VideoTouchListener implements View.OnTouchListener {
    public final SaveVideoOpenActivity activity;

    public VideoTouchListener(SaveVideoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The return value tells Android whether the touch was consumed; with false, no later
        // events of that gesture are delivered here.
        return this.activity.togglePlayPause();
    }
}
