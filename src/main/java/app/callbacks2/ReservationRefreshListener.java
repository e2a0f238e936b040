/*
 * Handles pull-to-refresh on the reservation list: it turns on the activity's swipe spinner and
 * asks the activity to reload created bookings.
 */
package app.callbacks2;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braravia.asiamalls.activity.ReservationListActivity;

public class ReservationRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ReservationListActivity activity;

    public ReservationRefreshListener(final ReservationListActivity inActivity) {
        this.activity = inActivity;
    }

    @Override
    public void onRefresh() {
        activity.swipeRefresh.setRefreshing(true);
        activity.loadBookingCreated();
    }
}
