/*
 * Writes each newly selected pager page index into the full-view screen's position field, which
 * the share, delete and other footer listeners read to pick their file.
 */
package actions;

import androidx.viewpager.widget.ViewPager;

import videodownloader.fastdownloader.downloader.download_activity.Download_FullViewActivity;

/** Keeps Download_FullViewActivity.position on the page shown, for the footer buttons. */
public class GalleryPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final Download_FullViewActivity activity;

    public GalleryPageChangeListener(Download_FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        this.activity.position = position;
    }
}
