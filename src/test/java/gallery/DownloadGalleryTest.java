/*
 * Covers the download gallery, from the main screen's gallery button through its four tabs, and
 * Download_FullViewActivity's share, app buttons, home, close and delete on both Android paths.
 * Files are written into the download folders of Utils before each screen starts.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;
import videodownloader.fastdownloader.downloader.download_activity.Download_GalleryActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;
import videodownloader.fastdownloader.downloader.saved_video_activity.SaveVideoOpenActivity;

public class DownloadGalleryTest extends GalleryTestBase {
    private static RecyclerView grid(Download_GalleryActivity gallery, int tab) {
        // Reaches the grid inside a tab's fragment through the adapter's fragments list.
        return ((TabFragment) ((Download_GalleryActivity.TabPagerAdapter) gallery.viewPager.getAdapter()).fragments.get(tab)).recyclerView;
    }

    @Test
    public void galleryButtonOpensFourTabsWhoseCellsOpenFullViewOrSavedVideo() throws Exception {
        file(Utils.RootDirectoryWhatsappShow, "status.jpg", 1);
        file(Utils.RootDirectoryFacebookShow, "fb.jpg", 1);
        file(Utils.RootDirectoryFacebookShow, "fb.mp4", 2);
        file(Utils.ROOTDIRECTORYMOJSHOW, "moj.mp4", 1);
        shadowOf((Application) context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rvGallery));
        Download_GalleryActivity gallery = follow(main);

        assertEquals(4, gallery.tabLayout.getTabCount());
        assertEquals("Other", gallery.tabLayout.getTabAt(3).getText().toString());
        // Expected cells per tab: fb.jpg and fb.mp4 share tab 1, tab 2 is empty, and tabs 0 and 3
        // list one file each.
        int[] counts = {1, 2, 0, 1};
        for (int tab = 0; tab < 4; tab++) {
            // Selecting the tab and idling lets the pager build that tab's fragment before its
            // grid is read.
            gallery.viewPager.setCurrentItem(tab);
            idle();
            assertEquals(counts[tab], cells(grid(gallery, tab)));
        }
        // The empty tab shows its no-result text, found two parents above the grid.
        assertEquals(View.VISIBLE, ((View) grid(gallery, 2).getParent().getParent()).findViewById(R.id.tv_NoResult).getVisibility());

        RecyclerView facebook = grid(gallery, 1);
        ArrayList<File> files = ((TabFragment) ((Download_GalleryActivity.TabPagerAdapter) gallery.viewPager.getAdapter()).fragments.get(1)).files;
        // The folder order is not fixed, so the image's cell is found by name.
        int image = files.get(0).getName().equals("fb.jpg") ? 0 : 1;
        clickCell(facebook, image, R.id.rl_main);
        Download_FullViewActivity full = follow(gallery);
        // The full view opens on the clicked file and pages through both files of the tab.
        assertEquals(image, full.viewPager.getCurrentItem());
        assertEquals(2, full.viewPager.getAdapter().getCount());

        clickCell(facebook, 1 - image, R.id.rl_main);
        // The video's cell opens the saved-video player instead of the full view.
        SaveVideoOpenActivity saved = follow(gallery);
        assertTrue(saved.videoPath.endsWith("fb.mp4"));
    }

    private static Download_FullViewActivity fullView(File... files) {
        // The extras the full view reads: the file list under ImageDataFile and the start page
        // under Position.
        Intent intent = new Intent().putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(files))).putExtra("Position", 0);
        return Robolectric.buildActivity(Download_FullViewActivity.class, intent).setup().get();
    }

    @Test
    public void fullViewSharesThePageShownToEachAppAndLeaves() throws Exception {
        Download_FullViewActivity full = fullView(file(Utils.RootDirectoryFacebookShow, "a.jpg", 1), file(Utils.RootDirectoryFacebookShow, "b.mp4", 1));
        // Page 1 is b.mp4, so the share and each app button below act on it.
        full.viewPager.setCurrentItem(1);
        click(full.shareIcon);
        Intent share = shared(full);
        assertEquals("video/*", share.getType());
        // The stream URI points at the shown file.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("b.mp4"));
        String[] apps = {"com.whatsapp", "com.instagram.android", "com.facebook.katana"};
        View[] buttons = {full.whatsappIcon, full.instaIcon, full.facebookIcon};
        for (int i = 0; i < apps.length; i++) {
            click(buttons[i]);
            // Each app button sends the same share to one app's package.
            assertEquals(apps[i], shared(full).getPackage());
        }
        click(full.homeIcon);
        // Home opens the main screen and closes this one.
        assertEquals(MainActivity.class.getName(), shadowOf(full).getNextStartedActivity().getComponent().getClassName());
        assertTrue(full.isFinishing());

        Download_FullViewActivity other = fullView(file(Utils.RootDirectoryFacebookShow, "c.jpg", 1));
        click(other.closeIcon);
        assertTrue(other.isFinishing());
    }

    @Test
    public void deleteAsksTheSystemFromApi30AndDeletesDirectlyBelow() throws Exception {
        File a = file(Utils.RootDirectoryFacebookShow, "a.jpg", 1);
        File b = file(Utils.RootDirectoryFacebookShow, "b.jpg", 1);
        Download_FullViewActivity full = fullView(a, b);
        full.viewPager.setCurrentItem(1);
        // At the default SDK level the delete goes to the system request, and the page's position
        // is kept as pos in the activity's intent for the result.
        click(full.deleteIcon);
        assertEquals(1221, shadowOf(full).getLastIntentSenderRequest().requestCode);
        assertEquals(1, full.getIntent().getIntExtra("pos", -1));
        // -1 is RESULT_OK: b leaves the list and a toast confirms it.
        full.onActivityResult(1221, -1, null);
        assertEquals(Arrays.asList(a), full.imageFiles);
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());

        int sdk = Build.VERSION.SDK_INT;
        // Below API 30 the file is deleted directly; with the last file gone, the list is empty
        // and the screen finishes.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            click(full.deleteIcon);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(a.exists());
        assertTrue(full.imageFiles.isEmpty());
        assertTrue(full.isFinishing());
    }
}
