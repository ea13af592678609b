/*
 * Pull-to-refresh callback: it reruns the fragment's synchronous loadFiles and then switches off
 * the refresh spinner straight after it returns.
 */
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
        fragment.loadFiles();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
