/*
 * On swipe-to-refresh, reloads vouchers for RewardsFragment through its host activity, which must
 * be a MainActivity or the cast throws ClassCastException.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braravia.asiamalls.activity.MainActivity;

public class RefreshListener4 implements SwipeRefreshLayout.OnRefreshListener {
    public final RewardsFragment owner;

    public RefreshListener4(RewardsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        ((MainActivity) owner.getActivity()).loadVouchers(owner.getActivity());
    }
}
