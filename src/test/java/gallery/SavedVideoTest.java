/*
 * Checks the saved-video screen from start to finish. It opens a file made in one of the download
 * folders that GalleryTestBase empties before each test, toggles playback by touch, and restarts
 * playback on completion. It then sends one share intent per button and leaves through the home
 * button. Every step idles the main looper so that work the screen posts runs before the
 * assertions read its state.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.concurrent.TimeUnit;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;
import videodownloader.fastdownloader.downloader.saved_video_activity.SaveVideoOpenActivity;

public class SavedVideoTest extends GalleryTestBase {
    /**
     * Dispatches only an ACTION_DOWN at (1, 1) with no matching UP, so the screen has to react to
     * the down event alone. idle() then runs whatever the touch handler posted.
     */
    private static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle();
    }

    @Test
    public void savedVideoPausesResumesLoopsSharesToEachAppAndGoesHome() throws Exception {
        File video = file(Utils.RootDirectoryFacebookShow, "v.mp4", 1);
        SaveVideoOpenActivity saved = Robolectric.buildActivity(SaveVideoOpenActivity.class, new Intent().putExtra("PathVideo", video.getPath())).setup().get();
        assertTrue(saved.videoView.isPlaying());
        touch(saved.videoView);
        assertFalse(saved.videoView.isPlaying());
        assertEquals(View.VISIBLE, saved.playingStatus.getVisibility());
        touch(saved.videoView);
        assertTrue(saved.videoView.isPlaying());
        // Two seconds of looper time is long enough for the play/pause indicator to hide again
        // after resuming. Reading it sooner would still find it visible.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, saved.playingStatus.getVisibility());
        saved.videoView.pause();
        // Pausing first and then calling the completion listener directly shows that the loop
        // restarts playback on its own.
        shadowOf(saved.videoView).getOnCompletionListener().onCompletion(null);
        assertTrue(saved.videoView.isPlaying());

        int[] buttons = {R.id.whatsapp, R.id.facebook, R.id.insta, R.id.more};
        // The last entry is null because the generic share button is expected to set no target
        // package and leave the choice to the chooser.
        String[] apps = {"com.whatsapp", "com.facebook.katana", "com.instagram.android", null};
        for (int i = 0; i < buttons.length; i++) {
            click(saved.findViewById(buttons[i]));
            Intent share = shared(saved);
            assertEquals(apps[i], share.getPackage());
            assertEquals("video/*", share.getType());
        }
        // Each shared() call took one started intent off the queue, so none may remain before the
        // home click.
        assertNull(shadowOf(saved).getNextStartedActivity());
        click(saved.findViewById(R.id.home));
        assertEquals(MainActivity.class.getName(), shadowOf(saved).getNextStartedActivity().getComponent().getClassName());
        assertTrue(saved.isFinishing());
    }
}
