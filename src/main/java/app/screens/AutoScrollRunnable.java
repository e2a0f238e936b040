/*
 * Advances the view pager by one page with smooth scrolling, wrapping from the last page back to
 * the first, and does nothing while the pager has no adapter.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class AutoScrollRunnable implements Runnable
{
    public final ViewPager pager;

    public AutoScrollRunnable(HomeFragment homeFragment, ViewPager pager)
    {
        this.pager = pager;
    }

    @Override
    public void run()
    {
        if (pager.getAdapter() != null)
        {
            int current = pager.getCurrentItem();

            int next;

            // With 3 pages, current item 2 is the last, so next becomes 0.
            if (current == pager.getAdapter().getCount() - 1)
            {
                next = 0;
            }
            else
            {
                next = current + 1;
            }

            pager.setCurrentItem(next, true);
        }
    }
}
