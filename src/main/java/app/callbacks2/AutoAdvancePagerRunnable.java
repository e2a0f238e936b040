/*
 * Advances a ViewPager by one page with smooth scrolling and wraps from the last page back to the
 * first; with no adapter set it does nothing.
 */
package app.callbacks2;

import android.support.v4.view.ViewPager;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;

public class AutoAdvancePagerRunnable implements Runnable {
    public final ViewPager pager;

    public AutoAdvancePagerRunnable(RedeemEdealsActivity.EdealsAdapter.BannerViewHolder callback, ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.getAdapter() != null) {
            int current = pager.getCurrentItem();
            // With 3 pages, 0 goes to 1, 1 goes to 2, and 2 goes back to 0.
            int next = current == pager.getAdapter().getCount() - 1 ? 0 : current + 1;
            pager.setCurrentItem(next, true);
        }
    }
}
