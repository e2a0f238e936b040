/*
 * Waits for the first layout of the transaction history scroll view. It then swaps itself for a
 * PaginationScrollListener that watches scrolling.
 */
package app.callbacks2;

import android.view.ViewTreeObserver;

import com.braravia.asiamalls.activity.TransactionHistoryActivity;

public class ScrollListenerAttacher
        implements ViewTreeObserver.OnGlobalLayoutListener
{

    @Override
    public void onGlobalLayout()
    {
        ViewTreeObserver viewtreeobserver = TransactionHistoryActivity.getScrollView(activity).getViewTreeObserver();
        // Removing itself here makes the scroll listener get added once, not on every later layout
        // pass.
        viewtreeobserver.removeOnGlobalLayoutListener(this);
        viewtreeobserver.addOnScrollChangedListener(new PaginationScrollListener(this));
    }

    public final TransactionHistoryActivity activity;

    public ScrollListenerAttacher(TransactionHistoryActivity transactionhistoryactivity)
    {
        activity = transactionhistoryactivity;
    }
}
