/*
 * Pages the transaction history while the user scrolls. When the scroll view reaches the end of
 * its content and no load is running, it raises the activity's page number and calls
 * loadHistory(false). It shares the activity's loading flag with TransactionRefreshListener.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.braravia.asiamalls.activity.TransactionHistoryActivity;

public class PaginationScrollListener
        implements ViewTreeObserver.OnScrollChangedListener
{

    @Override
    public void onScrollChanged()
    {
        // The last child's bottom edge marks the end of the content. getChildAt gives null when
        // the scroll view has no children, and that case is skipped below.
        View view = TransactionHistoryActivity.getScrollView(callback.activity).getChildAt(-1 + TransactionHistoryActivity.getScrollView(callback.activity).getChildCount());
        if(view != null)
        {
            // Example: bottom 2400, scrollY 1600 and height 800 give 2400 - (1600 + 800) = 0, so
            // the next page loads. Any other difference does nothing.
            int i = view.getBottom();
            int j = TransactionHistoryActivity.getScrollView(callback.activity).getHeight();
            int k = TransactionHistoryActivity.getScrollView(callback.activity).getScrollY();
            // load the next page once the list is scrolled to its bottom, unless a page is loading
            if(i - (k + j) == 0 && !callback.activity.loading)
            {
                // loading is set before the request. Further scroll events at the bottom then fail
                // the !loading check and do not raise the page again.
                TransactionHistoryActivity.setLoading(callback.activity, true);
                TransactionHistoryActivity transactionhistoryactivity = callback.activity;
                int l = 1 + transactionhistoryactivity.getPage();
                transactionhistoryactivity.setPage(l);
                callback.activity.loadHistory(false);
            }
        }
    }

    public final ScrollListenerAttacher callback;

    public PaginationScrollListener(ScrollListenerAttacher scrolllistenerattacher)
    {
        callback = scrolllistenerattacher;
    }
}
