package actions;

import androidx.viewpager.widget.ViewPager;

import videodownloader.fastdownloader.downloader.download_activity.Download_GalleryActivity;

/** Page listener of the 4-tab gallery. Each tab reloads itself when resumed, so nothing is kept. */
public class GalleryTabPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final Download_GalleryActivity activity;

    public GalleryTabPageListener(Download_GalleryActivity activity) {
        this.activity = activity;
    }
}
