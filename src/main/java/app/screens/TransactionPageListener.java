/*
 * Keeps the history and pending tab headers in step with swipes of the transaction pager: page 0
 * selects HISTORY and page 1 selects PENDING, while any other position is ignored.
 */
package app.screens;

import android.support.v4.view.ViewPager;

public class TransactionPageListener implements ViewPager.OnPageChangeListener
{
    public final TransactionPointFragment fragment;

    public TransactionPageListener(TransactionPointFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float v, int i)
    {

    }

    @Override
    public void onPageScrollStateChanged(int position)
    {

    }

    @Override
    public void onPageSelected(int position)
    {
        if (position == 0) //history
        {
            // selectTab also sets the pager to this same page, which it already shows after the
            // swipe.
            TransactionPointFragment.switchTab(fragment, TransactionPointFragment.Tab.HISTORY);
        }
        else if (position == 1)// pending
        {
            TransactionPointFragment.switchTab(fragment, TransactionPointFragment.Tab.PENDING);
        }
    }
}
