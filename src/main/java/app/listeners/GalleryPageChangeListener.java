package app.listeners;

import androidx.viewpager.widget.ViewPager;

import videodownloader.fastdownloader.downloader.appcontent.activity.GalleryActivity;

/** Page listener of the 14-tab gallery. Each tab reloads itself when resumed, so nothing is kept. */
public class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final GalleryActivity activity;

    public GalleryPageChangeListener(GalleryActivity activity) {
        this.activity = activity;
    }
}
