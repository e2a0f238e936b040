/*
 * Pull-to-refresh handler for the banner screen: it keeps the spinner on, disables the data panel
 * during the reload, stops auto-scrolling and resets and reloads the banners.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final BannerFragment bannerFragment;

    public SwipeRefreshListener2(BannerFragment bannerFragment) {
        this.bannerFragment = bannerFragment;
    }

    @Override
    public void onRefresh() {
        bannerFragment.refreshLayout.setRefreshing(true);
        bannerFragment.dataPanel.setEnabled(false);
        // The auto-scroll timer is cancelled first; setPagerItems starts it again.
        if (bannerFragment.autoScrollTimer != null) {
            bannerFragment.autoScrollTimer.cancel();
        }
        // The reset runs last, after the panel is disabled and the timer is stopped.
        BannerFragment.resetAndReload(bannerFragment);
    }
}
