/*
 * On a pull-to-refresh gesture, asks the creation detail activity to reload its file list and then
 * stops the refresh spinner once refreshFiles has returned.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import videodownloader.fastdownloader.downloader.appcontent.activity.CreationDetailActivity;

/**
 * Listener for SwipeRefreshLayout refresh events in CreationDetailActivity.
 */
public final class CreationDetailRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CreationDetailActivity activity;

    public CreationDetailRefreshListener(CreationDetailActivity creationDetailActivity) {
        this.activity = creationDetailActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.refreshFiles();
        // SwipeRefreshLayout keeps showing the spinner until told otherwise, so this call ends the
        // gesture.
        this.activity.swipeRefreshLayout.setRefreshing(false);
    }
}
