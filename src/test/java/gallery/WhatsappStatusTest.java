/*
 * Tests the two status tabs of WhatsappActivity, which list image and video files from a .Statuses
 * folder on external storage. Each test creates files with set ages and opens the activity. It
 * reaches the tab fragments through the pager adapter's fragment list: index 0 holds images and
 * index 1 holds videos. Cells are clicked after the grid is laid out. The test then checks the
 * started screens, the copied files, the toasts and the dialogs.
 */
package gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.GridLayoutManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.gallery.WhatsappStatusImageFragment;
import app.gallery.WhatsappStatusVideoFragment;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.ImageViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.WhatsappActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class WhatsappStatusTest extends GalleryTestBase {
    /**
     * With an empty prefix this gives the top-level folder. With the Android/media prefix it gives
     * the folder under the app's media directory, so the two tests cover both locations.
     */
    private static File statusFolder(String under) {
        return new File(Environment.getExternalStorageDirectory(), under + "WhatsApp/Media/.Statuses");
    }

    private static WhatsappActivity open() {
        return Robolectric.buildActivity(WhatsappActivity.class).setup().get();
    }

    private static WhatsappStatusImageFragment images(WhatsappActivity activity) {
        return (WhatsappStatusImageFragment) ((WhatsappActivity.TabPagerAdapter) activity.viewPager.getAdapter()).mFragmentList.get(0);
    }

    private static WhatsappStatusVideoFragment videos(WhatsappActivity activity) {
        return (WhatsappStatusVideoFragment) ((WhatsappActivity.TabPagerAdapter) activity.viewPager.getAdapter()).mFragmentList.get(1);
    }

    @Test
    public void statusesOpenInViewerOrPlayerSaveIntoTheGalleryAndTheAppOpens() throws Exception {
        File folder = statusFolder("Android/media/com.whatsapp/");
        File image = file(folder, "s1.jpg", 1);
        File video = file(folder, "s2.mp4", 1);
        WhatsappActivity activity = open();

        clickCell(images(activity).recyclerView, 0, R.id.pcw);
        ImageViewActivity viewer = follow(activity);
        assertNotNull(((ImageView) viewer.findViewById(R.id.fullImage)).getDrawable());
        // The video tab is clicked on the same activity. The viewer's intent is no longer queued
        // because follow() takes the next started intent each time.
        clickCell(videos(activity).recyclerView, 0, R.id.pcw);
        VideoPlayerActivity player = follow(activity);
        assertEquals(video.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        clickCell(images(activity).recyclerView, 0, R.id.tv_download);
        // Saving must copy the bytes unchanged into RootDirectoryWhatsappShow under the same name.
        // file() writes the file's own name as its content, so both sides hold the bytes of
        // "s1.jpg".
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(new File(Utils.RootDirectoryWhatsappShow, "s1.jpg").toPath()));
        assertEquals("Status saved.", ShadowToast.getTextOfLatestToast());

        ResolveInfo whatsapp = new ResolveInfo();
        whatsapp.activityInfo = new ActivityInfo();
        whatsapp.activityInfo.packageName = "com.whatsapp";
        whatsapp.activityInfo.name = "com.whatsapp.Main";
        // Registering a launcher activity for the package lets the package manager resolve a
        // launch intent for it. The dialog's OK button is expected to start that intent.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.whatsapp"), whatsapp);
        click(activity.titleIcon);
        assertEquals("Open Whatsapp", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_quit_learning)).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals("com.whatsapp", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void statusesAreNewestFirstAndFilteredByExtensionFromTheOlderFolder() throws Exception {
        File folder = statusFolder("");
        // Ages are in minutes, so new.png (1) is the newest. up.JPG is left out even though its
        // age of 2 would place it second, so extension matching is case sensitive. note.txt has no
        // media extension. The expected lists are images new.png then old.jpg, and videos mid.mp4
        // alone.
        String[] names = {"old.jpg", "mid.mp4", "new.png", "up.JPG", "note.txt"};
        int[] ages = {30, 20, 1, 2, 3};
        for (int i = 0; i < names.length; i++) {
            file(folder, names[i], ages[i]);
        }
        WhatsappActivity activity = open();
        assertEquals(2, images(activity).statuses.size());
        assertEquals("new.png", images(activity).statuses.get(0).getFilename());
        assertEquals("old.jpg", images(activity).statuses.get(1).getFilename());
        assertEquals(1, videos(activity).statuses.size());
        assertEquals("mid.mp4", videos(activity).statuses.get(0).getFilename());

        // A screen the system re-creates lists the statuses again.
        activity = Robolectric.buildActivity(WhatsappActivity.class).setup().recreate().get();
        idle();
        // Pager fragments carry the tag android:switcher:<pager id>:<position>, so position 1
        // finds the restored video tab.
        WhatsappStatusVideoFragment restored = (WhatsappStatusVideoFragment) activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1");
        assertEquals(1, restored.statuses.size());
    }

    @Test
    public void anAdRowFollowsEveryTwelveStatusesAcrossTheGrid() throws Exception {
        File folder = statusFolder("Android/media/com.whatsapp/");
        // Ages of 0 to 24 minutes make s0 the newest, so content order matches the file index.
        for (int i = 0; i < 25; i++) {
            file(folder, "s" + i + ".jpg", i);
        }
        WhatsappStatusImageFragment tab = images(open());
        // 25 statuses plus an ad row after every 12 puts ads at positions 12 and 25, for 27 cells
        // in total.
        assertEquals(27, cells(tab.recyclerView));
        GridLayoutManager.SpanSizeLookup spans = tab.layoutManager.getSpanSizeLookup();
        for (int position = 0; position < 27; position++) {
            // Positions 0–11 hold the first 12 statuses and 12 is an ad. Positions 13–24 hold the
            // next 12 and 25 is an ad, which leaves s24 at 26. Ad rows have view type 1 and span
            // all 3 columns, while statuses span 1.
            boolean ad = position == 12 || position == 25;
            assertEquals(ad ? 1 : 0, tab.adapter.getItemViewType(position));
            assertEquals(ad ? 3 : 1, spans.getSpanSize(position));
        }
        // toContentPosition subtracts the ads before a position: 26 minus 2 ads is 24, and 13
        // minus 1 ad is 12.
        assertEquals(24, tab.adapter.toContentPosition(26));
        assertEquals(12, tab.adapter.toContentPosition(13));
    }
}
