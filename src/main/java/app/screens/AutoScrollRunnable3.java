/*
 * Advances the given ViewPager by one page with animation, and wraps from the last page back to
 * the first.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class AutoScrollRunnable3 implements Runnable {
    public final ViewPager pager;

    public AutoScrollRunnable3(BannerFragment fragment, ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        int currentItem = pager.getCurrentItem();
        // With 3 pages, item 2 equals count minus 1 and goes back to 0, while items 0 and 1 move
        // on to 1 and 2.
        if (currentItem == pager.getAdapter().getCount() - 1) {
            currentItem = 0;
        } else {
            currentItem++;
        }
        pager.setCurrentItem(currentItem, true);
    }
}
