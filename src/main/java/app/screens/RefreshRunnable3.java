/*
 * Refreshes the profile view of the RewardFragment reached through owner.owner, passing true, and
 * then stops that fragment's refresh spinner.
 */
package app.screens;

public class RefreshRunnable3 implements Runnable {
    public final ProfileCallback2 owner;

    public RefreshRunnable3(ProfileCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        RewardFragment.refreshProfileView(owner.owner, true);
        RewardFragment.getRefreshLayout(owner.owner).setRefreshing(false);
    }
}
