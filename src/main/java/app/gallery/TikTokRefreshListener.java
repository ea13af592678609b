/*
 * Pull-to-refresh handler for TikTokFragment: it reloads the fragment's files and then calls
 * setRefreshing(false), which stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TikTokRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final TikTokFragment fragment;
    public TikTokRefreshListener(TikTokFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.refreshLayout.setRefreshing(false);
    }
}
