/*
 * Pages notifications into MainFragment when the list comes to rest near its end. It compares the
 * last visible position, less the header and footer counts, with the adapter's notification count.
 * If that reaches the last item and no load is running, it sets the loading flag, advances the
 * page and calls loadNotifications(false).
 */
package app.screens;

import android.widget.AbsListView;

import com.braravia.asiamalls.model.Notification;

import java.util.List;

public class NotificationScrollListener implements AbsListView.OnScrollListener {

    public final MainFragment fragment;

    public NotificationScrollListener(MainFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if(scrollState == SCROLL_STATE_IDLE){
            // Example: last visible 21, one header and one footer give 19; with 20 notifications
            // the threshold is 19, so a load starts.
            int totalItems = MainFragment.getListView(fragment).getLastVisiblePosition() -
                    MainFragment.getListView(fragment).getHeaderViewsCount()- MainFragment.getListView(fragment).getFooterViewsCount();

            List<Notification> notifications = MainFragment.getAdapter(fragment).notifications;
            int notificationSize = notifications != null ? notifications.size() : 0;
            // The loading flag stops the same page being requested twice while a fetch runs; a
            // null or empty list makes the threshold -1.
            if(totalItems >= notificationSize - 1 && ! MainFragment.isLoading(fragment)){
                MainFragment.setLoading(fragment, true);
                MainFragment.setPage(fragment, MainFragment.getPage(fragment) + 1);
                fragment.loadNotifications(false);
            }

        }

    }

    /**
     * Only the switch to idle matters; per-frame scroll events are ignored.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
