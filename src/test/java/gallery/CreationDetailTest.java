/*
 * Writes files into two download folders and walks CreationDetailActivity through listing them,
 * opening the full view, sharing, the delete dialog on both Android paths, and a pull to refresh.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.CreationDetailActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class CreationDetailTest extends GalleryTestBase {
    /** Deletes the first cell and answers the dialog with the button given. */
    private static void delete(CreationDetailActivity screen, int button) {
        clickCell(screen.filesView, 0, R.id.imDelete);
        // The confirmation dialog is the latest one Robolectric saw.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete this file?", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    public void creationsListEveryDownloadOpenShareDeleteOnBothApiPathsAndRefresh() throws Exception {
        file(Utils.RootDirectoryFacebookShow, "a.jpg", 1);
        file(Utils.RootDirectoryTwitterShow, "b.mp4", 1);
        CreationDetailActivity screen = Robolectric.buildActivity(CreationDetailActivity.class).setup().get();
        // Files from two folders land in one list.
        assertEquals(2, cells(screen.filesView));

        clickCell(screen.filesView, 0, R.id.rl_main);
        FullViewActivity full = follow(screen);
        assertEquals(screen.files, full.imageFiles);
        // The list order is not fixed, so the video's cell is found by name.
        int video = screen.files.get(0).getName().endsWith(".mp4") ? 0 : 1;
        clickCell(screen.filesView, video, R.id.imShare);
        assertEquals("video/*", shared(screen).getType());

        delete(screen, DialogInterface.BUTTON_NEGATIVE);
        // The negative button leaves both files.
        assertEquals(2, screen.files.size());
        delete(screen, DialogInterface.BUTTON_POSITIVE);
        // At the default SDK level the system delete request with code 1221 is sent instead of
        // deleting.
        assertEquals(1221, shadowOf(screen).getLastIntentSenderRequest().requestCode);
        // -1 is RESULT_OK; the screen then drops the file from its own list.
        screen.onActivityResult(1221, -1, null);
        assertEquals(1, cells(screen.filesView));

        File left = screen.files.get(0);
        int sdk = Build.VERSION.SDK_INT;
        // Forced to 29 so the screen deletes the file itself; restored in finally so later tests
        // see the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            delete(screen, DialogInterface.BUTTON_POSITIVE);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(left.exists());
        assertEquals(0, cells(screen.filesView));

        file(Utils.ROOTDIRECTORYMOJSHOW, "moj_1.mp4", 1);
        // Calls the refresh listener through SwipeRefreshLayout's private mListener field, as a
        // pull would.
        ReflectionHelpers.<androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener>getField(screen.swipeRefreshLayout, "mListener").onRefresh();
        // The stand-in system deleted nothing on the API 30 path, so that file is listed again.
        assertEquals(2, cells(screen.filesView));
    }
}
