/*
 * Ties banner auto-scroll to user dragging. While the pager is being dragged or is settling, the
 * fragment's timer is cancelled, and once the pager comes to rest startAutoScroll runs again.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final BannerFragment fragment;

    public BannerPageChangeListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            fragment.startAutoScroll(fragment.viewPager);
        } else {
            // autoScrollTimer may be null, so it is checked before cancel is called.
            if (fragment.autoScrollTimer != null) {
                fragment.autoScrollTimer.cancel();
            }
        }
    }
}
