/*
 * Tracks paging in the full view; only onPageSelected is overridden, so other page events fall
 * back to the base class's empty handlers.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import videodownloader.fastdownloader.downloader.appcontent.activity.FullViewActivity;

/** Keeps FullViewActivity.currentPosition on the page shown, for the footer buttons. */
public class FullViewPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final FullViewActivity activity;

    public FullViewPageChangeListener(FullViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // The share, WhatsApp and delete listeners read this index into imageFiles.
        this.activity.currentPosition = position;
    }
}
