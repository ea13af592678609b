/*
 * Handles swipe-to-refresh by calling the fragment's synchronous loadFiles, then clearing the
 * refreshing state as soon as it finishes.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class LikeeRefreshListener  implements SwipeRefreshLayout.OnRefreshListener {
    public final GalleryLikeeFragment fragment;
    public LikeeRefreshListener(GalleryLikeeFragment galleryLikeeFragment) {
        this.fragment= galleryLikeeFragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
