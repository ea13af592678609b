package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class InstaRefreshListener  implements SwipeRefreshLayout.OnRefreshListener
{
    public final GalleryInstaFragment fragment;
    public InstaRefreshListener(GalleryInstaFragment galleryInstaFragment)
    {
        this.fragment= galleryInstaFragment;
    }

    @Override
    public final void onRefresh()
    {
        GalleryInstaFragment instaFragment= this.fragment;
        // loadFiles runs synchronously, so the spinner is cleared right after the list is rebuilt.
        instaFragment.loadFiles();
        instaFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
