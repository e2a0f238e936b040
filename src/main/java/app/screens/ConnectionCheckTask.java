package app.screens;

/**
 * Reapplies the selected mall only when the swipe refresh is not refreshing.
 */
public class ConnectionCheckTask implements Runnable {
	public final CarParkFragment parkingFragment;

	public ConnectionCheckTask(CarParkFragment parkingFragment) {
		this.parkingFragment = parkingFragment;
	}

	@Override public void run() {
		if (!CarParkFragment.getSwipeRefresh(parkingFragment).isRefreshing()) {
			CarParkFragment.applySelectedMall(parkingFragment, CarParkFragment.getSelectedMall(parkingFragment));
		}
	}
}
