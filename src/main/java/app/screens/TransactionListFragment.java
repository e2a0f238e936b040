/*
 * Fragment listing pending transactions in a RecyclerView with pull-to-refresh and paging. Once
 * its view exists it finds a parent TransactionPointFragment, if there is one, and requests page 1
 * with TransactionCallback. showTransactions replaces the list with a fresh adapter and sets the
 * next page to 2, and loadNextPage requests the stored page with TransactionCallback2, with
 * appendTransactions adding results to the same list. The static accessors and setters take the
 * fragment as an argument and give the callback and listener classes read and write access to
 * page, loading and loadingMore.
 */
package app.screens;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.asiamalls.model.TransactionHistory;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.BaseActivity;
import app.ui.adapters.TransactionHistoryAdapter2;
import app.util.ApiRequests;
import sg.com.asiamalls.android.R;

public class TransactionListFragment extends BaseFragment {

    public TransactionHistoryAdapter2 adapter;
    public List<TransactionHistory> transactions;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Next page to request; showTransactions sets it to 2, so the first load-more asks for
     * page 2.
     */
    public int page = 1;
    /**
     * firstLoad is cleared by the first showTransactions call, so the scroll listener is added
     * only once, even when later refreshes rebuild the adapter.
     */
    public boolean loading = false, firstLoad = true;
    public TransactionPointFragment parentListener;
    /**
     * Raised by loadNextPage and cleared at the end of addTransactions or through setLoadingMore.
     */
    public boolean loadingMore = false;

    /**
     * These static getters give helper classes read access to the fragment's fields.
     */
    public static int getPage(TransactionListFragment fragment) {
        return fragment.page;
    }

    public static boolean isLoading(TransactionListFragment fragment) {
        return fragment.loading;
    }

    public static TransactionPointFragment getParentListener(TransactionListFragment fragment) {
        return fragment.parentListener;
    }

    public static SwipeRefreshLayout getSwipeRefresh(TransactionListFragment fragment) {
        return fragment.swipeRefresh;
    }

    public static boolean isLoadingMore(TransactionListFragment fragment) {
        return fragment.loadingMore;
    }

    // Requests the page currently stored in the fragment
    public static void loadNextPage(TransactionListFragment fragment) {
        // The flag is raised before the request is built, so anything reading isLoadingMore sees
        // the load as started at once.
        fragment.loadingMore = true;
        // Unlike loadTransactions, which always asks for page 1, this sends the stored page number
        // and routes the response to TransactionCallback2.
        h.f_2 call = common.helper.AuthHeaderBuilder.withProgress(fragment, R.string.msg_loading_data,
                (BaseActivity) fragment.getActivity())
                .a(ApiRequests.getPendingTransactionRequest(fragment.getContext(), fragment.page));
        TransactionCallback2 callback = new TransactionCallback2(fragment);
        ((h.D) call).a(callback);
    }

    public static TransactionHistoryAdapter2 getAdapter(TransactionListFragment fragment) {
        return fragment.adapter;
    }

    public static TransactionListFragment newInstance() {

        // The arguments Bundle is empty; the fragment needs no input when it is created.
        Bundle args = new Bundle();

        TransactionListFragment fragment = new TransactionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // parentListener stays null unless the parent is a TransactionPointFragment, so callers of
        // getParentListener must handle null.
        if (this.getParentFragment() instanceof TransactionPointFragment) {
            parentListener = (TransactionPointFragment) getParentFragment();
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new RefreshListener3(this));
        SlidingUpPanelLayout panelLayout = (SlidingUpPanelLayout) view.findViewById(R.id.gallery_slidinguppanel);
        // The first page is requested every time the view is created, so returning to this
        // fragment reloads from page 1.
        loadTransactions();
    }

    /**
     * Returns the assigned value, the way an assignment expression does; setLoading and
     * setLoadingMore follow the same pattern.
     */
    public static int setPage(TransactionListFragment fragment, int page) {
        fragment.page = page;
        return page;
    }

    public static void appendTransactions(TransactionListFragment fragment, List list) {
        fragment.addTransactions(list);
    }

    public static boolean setLoading(TransactionListFragment fragment, boolean loading) {
        fragment.loading = loading;
        return loading;
    }

    public static boolean setLoadingMore(TransactionListFragment fragment, boolean loadingMore) {
        fragment.loadingMore = loadingMore;
        return loadingMore;
    }

    // Replaces the list with the first page and sets up the adapter
    public static void showTransactions(TransactionListFragment fragment, List list) {
        // The first page is shown, so loadNextPage requests page 2 next.
        fragment.page = 2;
        // A new list is built from the response, and addTransactions later appends to this same
        // list; example: three items on page 1 give a three-item list with page set to 2.
        fragment.transactions = new ArrayList<>();
        // The raw list is cast item by item, so an element that is not a TransactionHistory throws
        // ClassCastException here.
        for (TransactionHistory item : (List<TransactionHistory>) list) {
            fragment.transactions.add(item);
        }
        // Each call replaces any earlier adapter and its reject listener, so the listener is set
        // again on the new adapter below.
        fragment.adapter = new TransactionHistoryAdapter2(fragment.getContext(), fragment.transactions, 1);
        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        fragment.recyclerView.setAdapter(fragment.adapter);
        if (fragment.firstLoad) {
            fragment.recyclerView.addOnScrollListener(new HistoryScrollListener(fragment));
        }
        fragment.firstLoad = false;
        fragment.adapter.listener = new RejectReceiptListener(fragment);
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise; getActivity must not be null when the response arrives.
        fragment.getActivity().runOnUiThread(new HistoryRefreshStopRunnable(fragment));
    }

    public void loadTransactions() {
        h.f_2 call = common.helper.AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data,
                (BaseActivity) getActivity())
                .a(ApiRequests.getPendingTransactionRequest(getContext(), 1));
        TransactionCallback callback = new TransactionCallback(this);
        ((h.D) call).a(callback);
    }

    /**
     * transactions and adapter must already exist, and only showTransactions creates them;
     * appending before the first page is shown throws NullPointerException.
     */
    public final void addTransactions(List<TransactionHistory> data) {
        for (TransactionHistory item : data) {
            this.transactions.add(item);
        }
        adapter.notifyDataSetChanged();
        getActivity().runOnUiThread(new HistoryRefreshErrorRunnable(this));
        // loadingMore is cleared only after the items are added and the refresh runnable has been
        // handed to the UI thread.
        loadingMore = false;
    }

    @Override
    public void loadData() {}

}
