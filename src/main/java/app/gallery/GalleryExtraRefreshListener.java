package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class GalleryExtraRefreshListener  implements SwipeRefreshLayout.OnRefreshListener
{
    public final SnackVideoFragment fragment;
    public GalleryExtraRefreshListener(SnackVideoFragment snackVideoFragment)
    {
        this.fragment= snackVideoFragment;
    }

    @Override
    public final void onRefresh()
    {
        SnackVideoFragment snackVideoFragment= this.fragment;

        // loadFiles runs synchronously, so the spinner is cleared only after the reload call has
        // returned.
        snackVideoFragment.loadFiles();
        snackVideoFragment.refreshLayout.setRefreshing(false);
    }


}
