/*
 * Runnable that hides the play/pause overlay of the saved-video screen, which it keeps as a final
 * field.
 */
package player;

import android.view.View;

import videodownloader.fastdownloader.downloader.saved_video_activity.SaveVideoOpenActivity;

/** Hides the play/pause overlay after playback has resumed. */
public class HideControlsTask implements Runnable {
    public final SaveVideoOpenActivity activity;

    public HideControlsTask(SaveVideoOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // playingStatus must already be set when this runs, as it is used without a null check.
        this.activity.playingStatus.setVisibility(View.GONE);
    }
}
