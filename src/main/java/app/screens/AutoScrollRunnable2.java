/*
 * Advances a ViewPager by one page with smooth scrolling and wraps from the last page back to the
 * first. It does nothing while the pager has no adapter.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class AutoScrollRunnable2 implements Runnable {
    public AutoScrollRunnable2(HomeFragment homeFragment, ViewPager viewPager) {
        this.pager = viewPager;
    }

    public final ViewPager pager;

    @Override
    public void run() {
        if (this.pager.getAdapter() != null) {
            int currentItem = this.pager.getCurrentItem();
            // With 4 pages, item 3 wraps to 0 and item 1 moves to 2.
            int nextItem = currentItem == this.pager.getAdapter().getCount() - 1 ? 0 : ++currentItem;
            this.pager.setCurrentItem(nextItem, true);
        }
    }
}
