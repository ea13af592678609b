/*
 * Pull-to-refresh handler for WhatsappStatusVideoFragment. It sets a new empty statuses list and
 * then calls loadStatuses, which only appends, so items do not repeat. It then stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

public class WhatsappStatusVideoRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final WhatsappStatusVideoFragment fragment;
    public WhatsappStatusVideoRefreshListener(WhatsappStatusVideoFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final void onRefresh()
    {
        fragment.statuses = new ArrayList<>();
        fragment.loadStatuses();
        fragment.refreshLayout.setRefreshing(false);
    }
}
