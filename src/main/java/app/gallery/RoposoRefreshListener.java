/*
 * Reacts to swipe-to-refresh by rescanning through loadFiles, which runs synchronously, and then
 * immediately stopping the refresh indicator.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class RoposoRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {
    public final GalleryRoposoFragment fragment;
    public RoposoRefreshListener(GalleryRoposoFragment galleryRoposoFragment) {
        this.fragment= galleryRoposoFragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
