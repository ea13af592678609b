/*
 * Swipe-to-refresh handler that rescans the fragment's directory through loadFiles, then stops the
 * spinner at once, since the scan runs synchronously.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FacebookRefreshListener  implements SwipeRefreshLayout.OnRefreshListener
{
    public final GalleryFacebookFragment fragment;
    public FacebookRefreshListener(GalleryFacebookFragment galleryFacebookFragment)
    {
        this.fragment= galleryFacebookFragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
