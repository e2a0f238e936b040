package app.callbacks2;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braravia.asiamalls.activity.QueueListActivity;

public class QueueRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QueueListActivity activity;

    public QueueRefreshListener(QueueListActivity a) {
        activity = a;
    }

    @Override
    public void onRefresh() {
        // Shows the spinner while loadBookingCreated runs. This listener never turns it off.
        activity.swipeRefresh.setRefreshing(true);
        activity.loadBookingCreated();
    }
}
