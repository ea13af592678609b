/*
 * Drives each platform download screen through Robolectric with a link passed as the "CopyIntent"
 * extra, then checks the DownloadManager request that the download helper of SitesTestBase
 * captures: its media URL and a destination path in the screen's own folder. The Moj screen is
 * checked for pasting only its own links from the clipboard. The Likee screen writes the file
 * itself from an AsyncTask with a progress dialog, so it is checked both to completion and with
 * cancel. Waits poll up to 500 times at 20 ms, about 10 s, idling the main looper between sleeps
 * so background results get delivered.
 */
package videodownloader.fastdownloader.downloader.appcontent.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import videodownloader.fastdownloader.downloader.download_util.Utils;

public class PlatformActivitiesTest extends SitesTestBase {
    /**
     * Shared by both Likee tests.
     */
    private static final String LIKEE = "https://likee.video/@someone/video/lk1";

    /** Opens the screen as MainActivity does, with the link as "CopyIntent". */
    private static <T extends Activity> T open(Class<T> screen, String copied) {
        // setup() takes the screen through create, start and resume, so the extra has been read
        // before the test touches any view.
        return Robolectric.buildActivity(screen, new Intent().putExtra("CopyIntent", copied)).setup().get();
    }

    @Test
    public void eachScreenDownloadsItsSharedLink() throws Exception {
        Object[][] cases = {
                {TikTokActivity.class, "https://www.tiktok.com/@someone/video/tk1", "https://tiktok-media.example/media/tk1.mp4", "TikTok/tiktok_"},
                {ShareChatActivity.class, "https://sharechat.com/video/sc1", "https://sharechat.com/media/sc1.mp4", "ShareChat/sharechat_"},
                {RoposoActivity.class, "https://www.roposo.com/story/rp1", "https://www.roposo.com/media/rp1.mp4", "Roposo/roposo_"},
                {SnackVideoActivity.class, "https://www.snackvideo.com/@someone/video/sv1", "https://g-api.snackvideo.com/media/sv1.mp4", "SnackVideo/snackvideo_"},
                {JoshActivity.class, "https://share.myjosh.in/video/jo1", "https://share.myjosh.in/media/jo1.mp4", "Josh/josh_"},
                {ChingariActivity.class, "https://chingari.io/video/ch1", "https://chingari.io/media/ch1.mp4", "Chingari/chingari_"},
                {MitronActivity.class, "https://www.mitron.tv/share?id=mi1", "https://web.mitron.tv/media/mi1.mp4", "Mitron/mitron_"},
                {MXTakaTakActivity.class, "https://www.mxtakatak.com/video/mx1", "https://tiktok-media.example/media/mx1.mp4", "Mxtakatak/MX_"},
                {MojActivity.class, "https://mojapp.in/@someone/video/mo1", "https://tiktok-media.example/media/mo1.mp4", "Moj/moj_"},
        };
        for (Object[] c : cases) {
            // The row holds the class as Object, so the cast cannot be checked here; a row class
            // that is not a PlatformActivity fails on assignment.
            @SuppressWarnings("unchecked")
            PlatformActivity activity = open((Class<PlatformActivity>) c[0], (String) c[1]);
            // The shared link is already in the field when the screen opens.
            assertEquals(c[1], activity.urlInput.getText().toString());
            // download() types the same link again and waits for a new request.
            assertDownload(download(activity, (String) c[1]), (String) c[2], "/Video Downloader/" + c[3] + "\\d+\\.mp4");
            // The field is cleared once the request is queued.
            assertEquals("", activity.urlInput.getText().toString());
        }
    }

    @Test
    public void pasteTakesOnlyTheScreensOwnLinks() {
        // A TikTok link on the clipboard must not be taken by the Moj screen on open.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://www.tiktok.com/@someone/video/tk1"));
        MojActivity activity = open(MojActivity.class, "");
        assertEquals("", activity.urlInput.getText().toString());
        // After a Moj link is copied, the paste button fills the field with it.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://mojapp.in/@someone/video/mo1"));
        click(activity.pasteText);
        assertEquals("https://mojapp.in/@someone/video/mo1", activity.urlInput.getText().toString());
    }

    @Test
    public void likeeWritesTheVideoIntoItsFolderWithProgress() throws Exception {
        LikeeActivity activity = open(LikeeActivity.class, LIKEE);
        click(activity.loginButton);
        // Loops until the task exists and has finished, or 500 tries pass; the sleep gives the
        // background thread time and idle() runs what it posts to the main looper, such as the
        // progress updates and the end of the task.
        for (int i = 0; i < 500 && (activity.downloadTask == null || activity.downloadTask.getStatus() != AsyncTask.Status.FINISHED); i++) {
            Thread.sleep(20);
            idle();
        }
        // The file field is only on the concrete task type.
        File file = ((LikeeActivity.DownloadTask) activity.downloadTask).file;
        assertEquals(Utils.RootDirectoryLikeeShow, file.getParentFile());
        // The file must be 20 bytes long; the file name is the failure message.
        assertTrue(file.getName(), file.getName().matches("likee_\\d+\\.mp4") && file.length() == 20);
        // Progress reaches 100 and the dialog is closed once the task ends.
        assertEquals(100, activity.progressDialog.getProgress());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("", activity.urlInput.getText().toString());
    }

    @Test
    public void cancelStopsTheLikeeDownload() {
        // A paused executor holds background work until runAll(), so the test decides when the
        // task's background part runs.
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        LikeeActivity activity = open(LikeeActivity.class, LIKEE);
        click(activity.loginButton);
        // Background work is run, then its main-looper posts; the dialog must still be up before
        // cancel.
        background.runAll();
        idle();
        assertTrue(activity.progressDialog.isShowing());

        // The negative button is the cancel.
        activity.progressDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The click is handled first, then any background work still queued runs, then its results
        // are delivered.
        idle();
        background.runAll();
        idle();
        assertFalse(activity.progressDialog.isShowing());
        assertTrue(activity.downloadTask.isCancelled());
        // A cancelled download leaves no file behind.
        assertFalse(((LikeeActivity.DownloadTask) activity.downloadTask).file.exists());
    }
}
