/*
 * On swipe-to-refresh, calls the fragment's loadFiles and then clears refreshing on the fragment's
 * refreshLayout once the call returns.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SnackVideoRefreshListener  implements SwipeRefreshLayout.OnRefreshListener
{
    public final SnackVideoFragment fragment;
    public SnackVideoRefreshListener(SnackVideoFragment snackVideoFragment)
    {
        this.fragment= snackVideoFragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.refreshLayout.setRefreshing(false);
    }


}
