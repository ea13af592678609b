/*
 * Swipe-to-refresh listener that reruns the fragment's loadFiles, which scans synchronously, then
 * stops the refresh animation as soon as the call returns.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ShareChatRefreshListener  implements SwipeRefreshLayout.OnRefreshListener
{
    public final GalleryShareChatFragment fragment;
    public ShareChatRefreshListener(GalleryShareChatFragment galleryShareChatFragment)
    {
        this.fragment= galleryShareChatFragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }
}
