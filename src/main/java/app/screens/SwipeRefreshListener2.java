package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final BannerFragment bannerFragment;

    public SwipeRefreshListener2(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onRefresh() {
        // The spinner is shown and the refresh view disabled before the reload starts.
        bannerFragment.swipeRefresh.setRefreshing(true);
        bannerFragment.refreshView.setEnabled(false);
        // Any stored refresh task is cancelled first, so only this manual reload goes ahead.
        if (BannerFragment.getRefreshTask(bannerFragment) != null) {
            BannerFragment.getRefreshTask(bannerFragment).cancel();
        }
        BannerFragment.loadBanner(bannerFragment);
    }
}
