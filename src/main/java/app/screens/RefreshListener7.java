/*
 * Pull-to-refresh for MainFragment's notifications. It clears the list and adapter, shows the
 * spinner, resets paging to page 1, requests a fresh load with loadNotifications(true) and sets
 * the loading flag.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener7 implements SwipeRefreshLayout.OnRefreshListener {

    public final MainFragment fragment;

    public RefreshListener7(MainFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        MainFragment.clearNotifications(fragment);
        MainFragment.resetAdapter(fragment);
        MainFragment.getRefreshLayout(fragment).setRefreshing(true);
        // Page 1 restarts the numbering that NotificationScrollListener advances.
        MainFragment.setPage(fragment, 1);
        fragment.loadNotifications(true);
        MainFragment.setLoading(fragment, true);
    }
}
