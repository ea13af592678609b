/*
 * Pull-to-refresh handler that rescans the directory via loadFiles, then ends the spinner right
 * away because the scan is synchronous.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class HistoryRefreshListener  implements SwipeRefreshLayout.OnRefreshListener
{
    public final HistoryFragment fragment;
    public HistoryRefreshListener(HistoryFragment historyFragment)
    {
        this.fragment= historyFragment;
    }

    @Override
    public final void onRefresh()
    {
        fragment.loadFiles();
        fragment.swipeRefreshLayout.setRefreshing(false);
    }


}
