/*
 * Allows the e-deals refresh only while the home pager is idle and turns it off whenever the pager
 * is being dragged or settling; the other two callbacks ignore page events.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class PagerScrollListener implements ViewPager.OnPageChangeListener
{
    public final HomeFragment owner;

    public PagerScrollListener(HomeFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {

    }

    @Override
    public void onPageSelected(int position)
    {

    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        HomeFragment.setEdealsRefreshEnabled(owner, state == ViewPager.SCROLL_STATE_IDLE);
    }
}
