/*
 * Pull-to-refresh handler for WhatsappFragment: it reloads the fragment's files and then calls
 * setRefreshing(false), which stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class WhatsappRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final WhatsappFragment fragment;
    public WhatsappRefreshListener(WhatsappFragment fragment)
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
