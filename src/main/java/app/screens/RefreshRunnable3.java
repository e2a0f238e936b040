package app.screens;

public class RefreshRunnable3 implements Runnable {
    public final RewardHost owner;

    public RefreshRunnable3(RewardHost owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The profile view is refreshed before the spinner stops.
        owner.fragment.refreshProfileView(true);
        owner.fragment.getRefreshLayout().setRefreshing(false);
    }
}
