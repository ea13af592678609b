/*
 * Pull-to-refresh handler for TwitterFragment: it reloads the fragment's files and then calls
 * setRefreshing(false), which stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class TwitterRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final TwitterFragment fragment;
    public TwitterRefreshListener(TwitterFragment fragment)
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
