/*
 * Pull-to-refresh handler for WhatsappStatusImageFragment. It gives the fragment a new statuses
 * list before calling loadStatuses, because that method only appends and entries would otherwise
 * double. After the reload it stops the spinner.
 */
package app.gallery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Objects;

public class WhatsappStatusImageRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
    public final WhatsappStatusImageFragment fragment;
    public WhatsappStatusImageRefreshListener(WhatsappStatusImageFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public final void onRefresh()
    {
        Objects.requireNonNull(fragment).statuses = new ArrayList<>();
        fragment.loadStatuses();
        fragment.refreshLayout.setRefreshing(false);
    }
}
