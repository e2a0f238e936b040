package app.screens;

public class StopRefreshRunnable4 implements  Runnable {
    public final RewardHost owner;

    public StopRefreshRunnable4(RewardHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Stops the spinner only. Unlike RefreshRunnable3, it leaves the profile view untouched.
        owner.fragment.getRefreshLayout().setRefreshing(false);
    }
}
