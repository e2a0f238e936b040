package app.screens;

/**
 * Reapplies the selected mall only when c() on the swipe refresh returns false.
 */
public class ConnectionCheckTask implements Runnable {
	public final CarParkFragment parkingFragment;

	public ConnectionCheckTask(CarParkFragment parkingFragment) {
		this.parkingFragment = parkingFragment;
	}

	@Override public void run() {
		if (!CarParkFragment.getSwipeRefresh(parkingFragment).c()) {
			CarParkFragment.applySelectedMall(parkingFragment, CarParkFragment.getSelectedMall(parkingFragment));
		}
	}
}
