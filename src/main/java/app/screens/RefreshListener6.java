/*
 * Pull-to-refresh listener that only calls EvoucherListFragment.reloadVouchers; stopping the
 * spinner is left to other code, such as ErrorDialogTask on failure.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener6 implements SwipeRefreshLayout.OnRefreshListener {

    public final EvoucherListFragment fragment;

    public RefreshListener6(EvoucherListFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        EvoucherListFragment.reloadVouchers(fragment);
    }
}
