/*
 * Exercises GalleryActivity's fourteen tabs and FullViewActivity. Covers listing a folder, pull to
 * refresh, the empty view, restoring tabs after the screen is recreated, telling images from
 * videos, playing, sharing, deleting on both Android paths, and the home and close buttons.
 */
package gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.GalleryInstaFragment;
import app.gallery.HistoryFragment;
import videodownloader.fastdownloader.downloader.R;
import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.GalleryActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.MainActivity;
import videodownloader.fastdownloader.downloader.appcontent.activity.VideoPlayerActivity;
import videodownloader.fastdownloader.downloader.download_util.Utils;

public class GalleryTest extends GalleryTestBase {
    private static void pull(SwipeRefreshLayout layout) {
        // Runs the refresh listener the way a pull would, through SwipeRefreshLayout's private
        // mListener field, then checks the spinner is off.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(layout, "mListener").onRefresh();
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void fourteenTabsListTheirFoldersRefreshOnPullShowTheEmptyViewAndOpenTheFullView() throws Exception {
        file(Utils.RootDirectoryInstaShow, "i.jpg", 1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Fourteen tabs, as many as the folders createFileFolder makes.
        assertEquals(14, gallery.tabLayout.getTabCount());
        GalleryActivity.GalleryPagerAdapter pages = (GalleryActivity.GalleryPagerAdapter) gallery.viewPager.getAdapter();
        GalleryInstaFragment insta = (GalleryInstaFragment) pages.fragments.get(0);
        assertEquals(1, cells(insta.recyclerView));
        // A file added after start is not listed until a pull refreshes the tab.
        file(Utils.RootDirectoryInstaShow, "j.mp4", 1);
        pull(insta.swipeRefreshLayout);
        assertEquals(2, cells(insta.recyclerView));

        // Moving to tab 6 and idling makes the pager build that fragment.
        gallery.viewPager.setCurrentItem(6);
        idle();
        HistoryFragment josh = (HistoryFragment) pages.fragments.get(6);
        // The josh folder is still empty here, so the no-result view shows; after a file and a
        // pull it hides.
        assertEquals(View.VISIBLE, josh.noResultView.getVisibility());
        file(Utils.ROOTDIRECTORYJOSHSHOW, "josh_1.mp4", 1);
        pull(josh.swipeRefreshLayout);
        assertEquals(View.GONE, josh.noResultView.getVisibility());

        // The full view gets the tab's whole list and opens at the clicked cell's position.
        clickCell(insta.recyclerView, 1, R.id.rl_main);
        FullViewActivity full = follow(gallery);
        assertEquals(insta.files, full.imageFiles);
        assertEquals(1, full.viewPager.getCurrentItem());
    }

    @Test
    public void theTabsComeBackWithTheirFoldersWhenTheScreenIsRecreated() throws Exception {
        file(Utils.ROOTDIRECTORYMOJSHOW, "moj_1.mp4", 1);
        ActivityController<GalleryActivity> screen = Robolectric.buildActivity(GalleryActivity.class).setup();
        // The pager makes each tab once it comes near, so all fourteen are made.
        screen.get().viewPager.setCurrentItem(6);
        screen.get().viewPager.setCurrentItem(13);
        idle();
        // recreate destroys and rebuilds the activity; the fragment manager brings the tabs back,
        // and the pager finds each under its android:switcher:<pager id>:<position> tag.
        GalleryActivity gallery = screen.recreate().get();
        idle();
        HistoryFragment moj = (HistoryFragment) gallery.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":13");
        // The restored fragment still lists its folder and still opens the full view on it.
        assertEquals(1, cells(moj.recyclerView));
        clickCell(moj.recyclerView, 0, R.id.rl_main);
        FullViewActivity full = follow(gallery);
        assertEquals(moj.files, full.imageFiles);
    }

    @Test
    public void aFileWithoutExtensionShowsInTheFullViewAsAnImage() throws Exception {
        File plain = file(Utils.RootDirectoryInstaShow, "plain", 1);
        Intent intent = new Intent().putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(plain))).putExtra("Position", 0);
        FullViewActivity full = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        // With no extension the page hides its play button and shows as an image.
        assertEquals(View.GONE, full.viewPager.getChildAt(0).findViewById(R.id.im_vpPlay).getVisibility());
    }

    /** The page of the pager whose play button shows, i.e. the video's. */
    private static View videoPage(ViewGroup pager) {
        // The pager's children are searched rather than indexed by position, since the child order
        // need not follow the page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.im_vpPlay).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        // Fails the test when no page shows a play button.
        throw new AssertionError("no video page");
    }

    @Test
    public void fullViewPlaysSharesDeletesAndLeaves() throws Exception {
        File image = file(Utils.RootDirectoryInstaShow, "a.jpg", 1);
        File video = file(Utils.RootDirectoryInstaShow, "b.mp4", 1);
        Intent intent = new Intent().putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(image, video))).putExtra("Position", 0);
        FullViewActivity full = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        full.viewPager.setCurrentItem(1);
        click(full.shareIcon);
        assertEquals("video/*", shared(full).getType());
        click(full.whatsappIcon);
        assertEquals("com.whatsapp", shared(full).getPackage());

        // The play button opens the player, which is given the video's path as its URI.
        click(videoPage(full.viewPager).findViewById(R.id.im_vpPlay));
        VideoPlayerActivity player = follow(full);
        assertEquals(video.getPath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        click(full.deleteIcon);
        // At the default SDK level, deleting the current page, the video, sends the system
        // request; RESULT_OK then leaves only the image.
        assertEquals(1221, shadowOf(full).getLastIntentSenderRequest().requestCode);
        full.onActivityResult(1221, -1, null);
        assertEquals(Arrays.asList(image), full.imageFiles);

        int sdk = Build.VERSION.SDK_INT;
        // Forced to 29 so the page's own delete button removes the file directly, and restored in
        // finally; with the last file gone the screen finishes.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            click(full.viewPager.getChildAt(0).findViewById(R.id.im_delete));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(image.exists());
        assertTrue(full.isFinishing());

        // The same intent builds fresh screens to test home, which opens the main screen and
        // finishes, and close, which finishes.
        FullViewActivity other = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        click(other.homeIcon);
        assertEquals(MainActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
        assertTrue(other.isFinishing());
        other = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        click(other.closeIcon);
        assertTrue(other.isFinishing());
    }
}
