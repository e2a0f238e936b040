/*
 * Connects the home screen's pull-to-refresh gesture to HomeFragment.reloadHomeData, which reloads
 * the home data.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class TransactionsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HomeFragment fragment;

    public TransactionsRefreshListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }
    @Override
    public void onRefresh() {
        HomeFragment.reloadHomeData(fragment);
    }
}
