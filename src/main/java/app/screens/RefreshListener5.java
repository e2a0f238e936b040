/*
 * Pull-to-refresh listener for the promotion list. Each swipe reloads the promotions through the
 * fragment's static reloadPromotions method.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener5 implements SwipeRefreshLayout.OnRefreshListener {
	public final PromotionFragment2 promotionFragment;

	public RefreshListener5(PromotionFragment2 promotionFragment) {
		this.promotionFragment = promotionFragment;
	}

	@Override public void onRefresh() {
		PromotionFragment2.reloadPromotions(promotionFragment);
	}
}
