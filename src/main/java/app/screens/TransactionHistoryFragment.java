/*
 * Shows the user's transaction history in a RecyclerView with swipe refresh and page-by-page
 * loading. onViewCreated records the parent TransactionPointFragment, if there is one, and calls
 * loadFirstPage. That method requests page 1 with a progress dialog and hands the response to
 * TransactionLookupCallback. showTransactions rebuilds the list and adapter and sets page to 2;
 * loadNextPage requests the current page through TransactionHistoryCallback, and
 * appendTransactions adds rows to the same list. page, loading and reachedEnd are exposed to other
 * classes in this package through fields and static accessors.
 */
package app.screens;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.asiamalls.model.TransactionHistory;

import java.util.ArrayList;
import java.util.List;

import app.util.ApiRequests;
import app.callbacks2.BaseActivity;
import common.helper.AuthHeaderBuilder;
import app.ui.adapters.TransactionHistoryAdapter2;
import sg.com.asiamalls.android.R;

/**
 * Fragment for Transaction History view.
 */
public class TransactionHistoryFragment extends BaseFragment {

  private RecyclerView recyclerView;
  /**
   * One list instance is shared with the adapter, so appending to it and notifying the adapter
   * shows the new rows.
   */
  List<TransactionHistory> transactions;
  TransactionPointFragment parentFragment;
  private TransactionHistoryAdapter2 historyAdapter;
  SwipeRefreshLayout swipeRefresh;

  /**
   * The page number that loadNextPage requests next; showTransactions sets it to 2 after the first
   * page.
   */
  int page = 1;
  boolean reachedEnd = false;
  /**
   * Ensures the scroll listener is added only once, even when showTransactions runs again after a
   * refresh.
   */
  boolean firstPage = true;
  /**
   * Set when loadNextPage sends a request and cleared at the end of appendTransactions.
   */
  boolean loading = false;

  public static TransactionHistoryFragment newInstance() {
    Bundle args = new Bundle();
    TransactionHistoryFragment fragment = new TransactionHistoryFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.view_recycler_view, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Fragment parent = getParentFragment();
    // With any other parent, or none, parentFragment stays null.
    if (parent instanceof TransactionPointFragment) {
      parentFragment = (TransactionPointFragment) parent;
    }
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
    swipeRefresh.setOnRefreshListener(new RefreshListener2(this));
    loadFirstPage();
  }

  public void loadFirstPage() {
    // Always asks for page 1, whatever the page field holds.
    h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity())
            .a(ApiRequests.getUserTransactionHistoryRequest(getContext(), 1));
    ((h.D) call).a(new TransactionLookupCallback(this));
  }

  void showTransactions(List<TransactionHistory> trans) {
    page = 2;
    // A new list is built each time, so a refresh replaces the rows rather than appending to the
    // old ones.
    transactions = new ArrayList<TransactionHistory>();
    for (TransactionHistory th : trans) {
      transactions.add(th);
    }
    historyAdapter = new TransactionHistoryAdapter2(this.getContext(), transactions, 0);
    recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
    recyclerView.setAdapter(historyAdapter);
    if (firstPage) {
      recyclerView.addOnScrollListener(new ScrollLoadListener(this));
    }
    firstPage = false;
  }

  void loadNextPage() {
    // The flag is set before the request is sent; appendTransactions clears it once the rows are
    // added.
    loading = true;
    h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity())
            .a(ApiRequests.getUserTransactionHistoryRequest(getContext(), page));
    ((h.D) call).a(new TransactionHistoryCallback(this));
  }

  void addTransactions(List<TransactionHistory> newTrans) {
    appendTransactions(newTrans);
  }

  private void appendTransactions(List<TransactionHistory> newTrans) {
    // Adds to the same list the adapter holds, then notifies it. The progress dialog and refresh
    // indicator are stopped on the UI thread.
    for (TransactionHistory h : newTrans) {
      transactions.add(h);
    }
    historyAdapter.notifyDataSetChanged();
    getActivity().runOnUiThread(new StopRefreshRunnable(this));
    loading = false;
  }

  @Override
  public void loadData() {

  }

    /**
     * Static accessors for package classes such as the refresh and scroll listeners.
     */
    public static int getPage(TransactionHistoryFragment o) { return o.page; }
    public static SwipeRefreshLayout getSwipeRefresh(TransactionHistoryFragment o) { return o.swipeRefresh; }
    public static boolean isLoading(TransactionHistoryFragment o) { return o.loading; }
    public static boolean isReachedEnd(TransactionHistoryFragment o) { return o.reachedEnd; }
    public static void setLoading(TransactionHistoryFragment o, boolean v) { o.loading = v; }
    public static void setPage(TransactionHistoryFragment o, int v) { o.page = v; }
    public static void setReachedEnd(TransactionHistoryFragment o, boolean v) { o.reachedEnd = v; }
}
