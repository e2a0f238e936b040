/*
 * Run on the UI thread after a failed profile response; it hides the swipe-refresh spinner of the
 * RewardFragment that ProfileCallback2 serves.
 */
package app.screens;

public class RefreshStopRunnable2 implements Runnable {
    public final ProfileCallback2 owner;

    public RefreshStopRunnable2(ProfileCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.refreshLayout.setRefreshing(false);
    }
}
