/*
 * On a pull-to-refresh gesture, keeps the car park screen's spinner showing and re-applies its
 * currently selected mall.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	private final CarParkFragment owner;

	public PullRefreshListener(CarParkFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onRefresh() {
		CarParkFragment.getSwipeRefresh(owner).setRefreshing(true);
		CarParkFragment.applySelectedMall(owner, CarParkFragment.getSelectedMall(owner));
	}
}
