/*
 * Lets the home screen's pull-to-refresh work only while its pager is idle, so a sideways page
 * swipe does not also trigger a refresh.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class PagerScrollStateListener implements ViewPager.OnPageChangeListener {
    public final HomeFragment host;

    public PagerScrollStateListener(HomeFragment homeFragment) {
        host = homeFragment;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // State 0 is the idle state; dragging and settling both disable refresh.
        HomeFragment.setRefreshEnabled(host, state == 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
