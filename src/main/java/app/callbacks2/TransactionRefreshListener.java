package app.callbacks2;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braravia.asiamalls.activity.TransactionHistoryActivity;

/**
 * Pull-to-refresh resets to page 1 before loadHistory(true). PaginationScrollListener instead
 * advances the page and passes false.
 */
public class TransactionRefreshListener
        implements SwipeRefreshLayout.OnRefreshListener
{

    @Override
    public void onRefresh()
    {
        // The spinner is set on explicitly, so it shows even when this runs without a user swipe.
        SwipeRefreshLayout swiperefreshlayout = TransactionHistoryActivity.getSwipeRefreshLayout(activity);
        boolean flag = true;
        swiperefreshlayout.setRefreshing(flag);
        activity.setPage(1);
        // loadHistory is called before the loading flag is set. PaginationScrollListener sets the
        // flag before loading.
        activity.loadHistory(flag);
        // While loading is true, PaginationScrollListener does not request more pages.
        TransactionHistoryActivity.setLoading(activity, flag);
    }

    public final TransactionHistoryActivity activity;

    public TransactionRefreshListener(TransactionHistoryActivity transactionhistoryactivity)
    {
        activity = transactionhistoryactivity;
    }
}
