/*
 * On a pull-to-refresh gesture, keeps the spinner showing and reloads the promotions of its
 * PromotionFragment through the static reloadPromotions.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class ReloadOnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PromotionFragment owner;

    public ReloadOnRefreshListener(PromotionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.refreshLayout.setRefreshing(true);
        PromotionFragment.reloadPromotions(owner);
    }
}
