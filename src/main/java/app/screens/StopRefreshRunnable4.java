/*
 * Only stops the swipe-refresh spinner of the RewardFragment reached through owner.owner.
 */
package app.screens;

public class StopRefreshRunnable4 implements  Runnable {
    public final ProfileCallback2 owner;

    public StopRefreshRunnable4(ProfileCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RewardFragment.getRefreshLayout(owner.owner).setRefreshing(false);
    }
}
