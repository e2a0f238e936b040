package app.screens;

import android.support.v4.view.ViewPager;

/**
 * Pull-to-refresh of the car-park screen is enabled only while the rates pager is idle (state 0),
 * so horizontal swipes do not trigger it.
 */
public class CarParkPageChangeListener implements ViewPager.OnPageChangeListener {
    public final CarParkFragment host;

    public CarParkPageChangeListener(CarParkFragment host) {
        this.host = host;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        CarParkFragment.setRefreshEnabled(host, state == 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }
}
