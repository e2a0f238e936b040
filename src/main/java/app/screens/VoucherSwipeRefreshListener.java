/*
 * Pull-to-refresh handler on the reward screen that only reloads the profile through
 * RewardFragment.reloadProfile.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class VoucherSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RewardFragment fragment;

    public VoucherSwipeRefreshListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        RewardFragment.reloadProfile(fragment);
    }
}
