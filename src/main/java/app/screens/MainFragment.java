/*
 * Shows notifications in a list built in code, wrapped for pull-to-refresh and overlaid with a
 * text for the empty case. loadNotifications requests the page held in currentPage.
 * NotificationListCallback merges the answer into the notifications list behind the adapter and
 * then ends the loading state. Static accessors expose the page number, loading flag, list and
 * views to code outside the class.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Notification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.request.NotificationListRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.NotificationAdapter;
import app.util.AppUtils;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import sg.com.asiamalls.android.R;

/**
 * The notifications list: pages of notifications, pull-to-refresh, the next page when scrolled to
 * the end. The newest id seen is stored as the last notification id.
 */
public class MainFragment extends Fragment {

    /**
     * A 1-based page number sent with the next request; the callback steps it back by one when a
     * later page comes back empty.
     */
    public int currentPage = 1;
    public TextView emptyView;
    private ListView listView;
    private SwipeRefreshLayout refreshLayout;
    private NotificationAdapter adapter;
    private final List<Notification> notifications = new ArrayList<Notification>();
    /**
     * True from the first request until an answer or error arrives; it is also exposed through
     * isLoading and setLoading.
     */
    private boolean loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getActivity();
        refreshLayout = new SwipeRefreshLayout(context);
        FrameLayout frame = new FrameLayout(context);
        listView = new ListView(context);
        emptyView = new TextView(context);
        emptyView.setText(R.string.title_no_records_found);
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        frame.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        frame.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(frame);
        // The list sits inside a frame, so the refresh gesture has to ask the list itself.
        refreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                // -1 asks about upward scrolling: this is true while the list is not at its top,
                // which holds back the refresh gesture.
                return listView.canScrollVertically(-1);
            }
        });

        adapter = new NotificationAdapter(context, notifications);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new NotificationScrollListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener7(this));

        loading = true;
        showLoading(true);
        // The first load is a refresh for page 1, so the list starts with exactly the rows of that
        // answer.
        loadNotifications(true);
        return refreshLayout;
    }

    public void clearList() {
        notifications.clear();
        adapter.notifyDataSetChanged();
    }

    public void showLoading(boolean show) {
        refreshLayout.setRefreshing(show);
    }

    public void loadPage(boolean refresh) {
        loadNotifications(refresh);
    }

    /**
     * Requests the current page; a refresh replaces the list with the answer, otherwise it is
     * appended.
     */
    public void loadNotifications(boolean refresh) {
        // The host activity must be a BaseActivity or the cast below throws; the page is read now,
        // but the callback reads currentPage again when the answer arrives.
        NotificationListRequest request = new NotificationListRequest(getActivity(), currentPage);
        request.i = SdkUtil.createRetryPolicy();
        ((BaseActivity) getActivity()).getSpiceManager().a(request, null, -1L, new NotificationListCallback(refresh));
    }

    /**
     * Unlike clearList, this does not notify the adapter, so the old rows stay on screen until the
     * next notifyDataSetChanged or resetAdapter.
     */
    public static void clearNotifications(MainFragment fragment) {
        fragment.notifications.clear();
    }

    public static void resetAdapter(MainFragment fragment) {
        fragment.adapter = new NotificationAdapter(fragment.getActivity(), fragment.notifications);
        fragment.listView.setAdapter(fragment.adapter);
    }

    public static NotificationAdapter getAdapter(MainFragment fragment) {
        return fragment.adapter;
    }

    public static ListView getListView(MainFragment fragment) {
        return fragment.listView;
    }

    public static SwipeRefreshLayout getRefreshLayout(MainFragment fragment) {
        return fragment.refreshLayout;
    }

    public static int getPage(MainFragment fragment) {
        return fragment.currentPage;
    }

    public static void setPage(MainFragment fragment, int page) {
        fragment.currentPage = page;
    }

    public static boolean isLoading(MainFragment fragment) {
        return fragment.loading;
    }

    public static void setLoading(MainFragment fragment, boolean loading) {
        fragment.loading = loading;
    }

    private class NotificationListCallback implements c_2<Notification[]> {
        public final boolean refresh;

        public NotificationListCallback(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void a(Notification[] result) {
            // The answer can arrive after the fragment is detached, when its activity and views
            // can no longer be used.
            if (!isAdded()) return;
            if (refresh) {
                // A refresh drops the old rows only here, so the list keeps showing them while the
                // request runs.
                notifications.clear();
            }
            if (result != null && result.length > 0) {
                notifications.addAll(Arrays.asList(result));
                if (currentPage == 1) {
                    // Only an answer for page 1 updates the stored id, taken from the answer's
                    // first element.
                    AppUtils.setLastNotificationId(getActivity(), result[0].getId());
                }
            } else if (currentPage > 1) {
                // No further page: stay on the last one that had rows.
                currentPage--;
            }
            adapter.notifyDataSetChanged();
            // For example, if page 3 comes back empty, currentPage drops to 2 and the rows of
            // pages 1 and 2 remain, so the empty view stays hidden. An empty page 1 on a refresh
            // shows it.
            emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
            loading = false;
            showLoading(false);
        }

        @Override
        public void a(d_2 e) {
            if (!isAdded()) return;
            // An error leaves the rows and the page number as they were, even for a refresh.
            SdkUtil.buildServerError(getActivity(), e);
            emptyView.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
            loading = false;
            showLoading(false);
        }
    }
}
