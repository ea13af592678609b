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
        GalleryRoposoFragment roposoFragment= this. fragment;
        // loadFiles runs synchronously, so the spinner is cleared only after the list has been
        // rebuilt.
        roposoFragment.loadFiles();
        roposoFragment.swipeRefreshLayout.setRefreshing(false);
    }
}
