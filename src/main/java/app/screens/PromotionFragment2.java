/*
 * Shows the member's car-park transaction history as a list inside a pull-to-refresh layout.
 * onViewCreated finds the views, attaches RefreshListener5 and starts the first load.
 * reloadPromotions sends the car-park history request with a loading message and passes
 * TransactionCallback3 as the reply handler. The static methods give other classes the private
 * reload, the refresh layout and the row setter. setTransactions swaps in a new adapter and shows
 * or hides the empty text.
 */
package app.screens;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.model.TransactionHistory;

import java.util.ArrayList;
import java.util.List;

import app.callbacks2.BaseActivity;
import app.ui.adapters.TransactionHistoryAdapter2;
import app.util.ApiRequests;
import common.helper.AuthHeaderBuilder;
import sg.com.asiamalls.android.R;

/**
 * Car-park tab of the transaction history: the car-park credit movements, one page, refreshed by
 * pull-to-refresh.
 */
public class PromotionFragment2 extends BaseFragment {

    private RecyclerView recyclerView;
    private TextView emptyView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Starts as an empty list, so the field is not null before the first reply arrives;
     * setTransactions replaces it rather than filling it.
     */
    List<TransactionHistory> transactions = new ArrayList<TransactionHistory>();

    public static PromotionFragment2 newInstance() {
        PromotionFragment2 fragment = new PromotionFragment2();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = (TextView) view.findViewById(R.id.empty);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // Every pull on the layout goes through RefreshListener5, which is given this fragment.
        swipeRefresh.setOnRefreshListener(new RefreshListener5(this));
        // The first load starts as soon as the view exists, so a new tab does not wait for a pull.
        reloadPromotions();
    }

    private void reloadPromotions() {
        // The progress wrapper is given the hosting activity, which must be a BaseActivity or the
        // cast throws.
        h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity())
                .a(ApiRequests.getCarparkTransactionHistoryRequest(getContext()));
        ((h.D) call).a(new TransactionCallback3(this));
    }

    public static void reloadPromotions(PromotionFragment2 fragment) {
        fragment.reloadPromotions();
    }

    public static SwipeRefreshLayout getRefreshLayout(PromotionFragment2 fragment) {
        // Returns null if onViewCreated has not run yet.
        return fragment.swipeRefresh;
    }

    /**
     * Shows the given rows as car-park rows; an empty list shows the empty text.
     */
    public static void setTransactions(PromotionFragment2 fragment, List<TransactionHistory> transactions) {
        // The list must not be null, because isEmpty is called on it below.
        fragment.transactions = transactions;
        fragment.recyclerView.setAdapter(new TransactionHistoryAdapter2(fragment.getContext(), transactions, 2));
        // findViewById returns null when the layout has no empty view, and then only the list is
        // updated.
        if (fragment.emptyView != null) {
            fragment.emptyView.setVisibility(transactions.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void loadData() {
        reloadPromotions();
    }
}
