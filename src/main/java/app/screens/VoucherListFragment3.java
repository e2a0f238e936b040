/*
 * Lists a user's vouchers or e-deals in a RecyclerView with pull-to-refresh. newInstance stores
 * the voucher type's name in the arguments. onViewCreated reads it back, defaulting to EVOUCHER,
 * wires RefreshListener8 and calls loadVouchers. loadVouchers sends a voucher-limit request
 * through AuthHeaderBuilder.withProgress and passes the result to VoucherLimitCallback5.
 * fetchVouchers sends the type-specific invalid-vouchers or invalid-e-deals request to
 * VoucherCallback2. showVouchers fills the list, and showEmptyState shows the type's empty
 * message.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherLimit;

import java.util.List;

import app.callbacks2.BaseActivity;
import app.ui.adapters.VoucherAdapter2;
import app.util.ApiRequests;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class VoucherListFragment3 extends BaseFragment {

    public RecyclerView recyclerView;

    public TextView emptyText;

    public SwipeRefreshLayout swipeRefresh;

    /**
     * Null until setVoucherLimit stores a value.
     */
    public VoucherLimit voucherLimit;

    /**
     * Set in onViewCreated; EDEAL changes the adapter flag, the request in fetchVouchers and the
     * empty message.
     */
    public MyEvoucherActivity.VoucherType voucherType;

    /**
     * Stays null when the attached context is not a VoucherLimitCallback3, because onAttach
     * ignores the ClassCastException.
     */
    public VoucherLimitCallback3 callback;

    /**
     * The empty constructor lets the system recreate the fragment; newInstance supplies the
     * arguments.
     */
    public VoucherListFragment3() {

    }

    /**
     * The type travels as its toString() text and is compared against EDEAL's text in
     * onViewCreated.
     */
    public static VoucherListFragment3 newInstance(MyEvoucherActivity.VoucherType voucherType) {
        Bundle args = new Bundle();
        args.putString("voucher_type", voucherType.toString());

        VoucherListFragment3 fragment = new VoucherListFragment3();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (VoucherLimitCallback3) context;
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public View onCreateView(LayoutInflater mInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.view_recycler_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emptyText = (TextView) view.findViewById(R.id.empty);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        swipeRefresh=(SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);

        // EVOUCHER applies when arguments or the key are missing or the value is anything other
        // than EDEAL's name.
        voucherType = MyEvoucherActivity.VoucherType.EVOUCHER;

        Bundle arguments = getArguments();
        if (arguments != null) {
            String voucherTypeString = arguments.getString("voucher_type");
            if (voucherTypeString != null && voucherTypeString.contentEquals(MyEvoucherActivity.VoucherType.EDEAL.toString()))
                voucherType = MyEvoucherActivity.VoucherType.EDEAL;
        }

        // A RecyclerView lays out no items without a layout manager.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        swipeRefresh.setOnRefreshListener(new RefreshListener8(this));

        // The first load starts as soon as the views are bound.
        loadVouchers();
    }

    public final void loadVouchers() {
        // withProgress is given this fragment, the loading-message string and the activity, and
        // the call it builds carries the voucher-limit request to VoucherLimitCallback5.
        h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity()).a(ApiRequests.getVoucherLimitRequest(getActivity(), "1"));
        ((h.D) call).a(new VoucherLimitCallback5(this));
    }

    public final void showVouchers(List<Voucher> vouchers) {
        // A new adapter on each call; its last flag is true only for EDEAL.
        VoucherAdapter2 adapter = new VoucherAdapter2(getContext(), vouchers, 1, voucherType == MyEvoucherActivity.VoucherType.EDEAL);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Hides the list and shows edeal_no_item for EDEAL or voucher_no_item for any other type.
     */
    public static void showEmptyState(VoucherListFragment3 fragment) {
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.emptyText.setVisibility(View.VISIBLE);
        if (fragment.voucherType == MyEvoucherActivity.VoucherType.EDEAL)
            fragment.emptyText.setText(fragment.getString(R.string.edeal_no_item));
        else
            fragment.emptyText.setText(fragment.getString(R.string.voucher_no_item));
    }

    /**
     * Static wrapper so classes holding only the fragment can restart loading.
     */
    public static void reloadVouchers(VoucherListFragment3 fragment) {
        fragment.loadVouchers();
    }

    /**
     * Stores the limit and returns it so the caller can use it in the same expression.
     */
    public static VoucherLimit setVoucherLimit(VoucherListFragment3 fragment, VoucherLimit voucherLimit) {
        fragment.voucherLimit = voucherLimit;
        return voucherLimit;
    }

    public static void showVoucherList(VoucherListFragment3 fragment, List vouchers) {
        fragment.showVouchers(vouchers);
    }

    /**
     * Unlike loadVouchers, this sends on ApiRequests.getClient() directly and shows the progress
     * dialog itself before choosing the request by voucherType.
     */
    public static void fetchVouchers(VoucherListFragment3 fragment) {
        ((BaseActivity) fragment.getActivity()).showProgressDialog(fragment.getString(R.string.msg_loading_data));
        h.E request = fragment.voucherType == MyEvoucherActivity.VoucherType.EDEAL ?
                ApiRequests.getInvalidEdealsRequest(fragment.getContext()) :
                ApiRequests.getMyInvalidVoucherRequest(fragment.getContext());
        h.f_2 call = ApiRequests.getClient().a(request);
        ((h.D) call).a(new VoucherCallback2(fragment));
    }

    /**
     * Static accessors for other classes in this package; getCallback can return null, as
     * described for the callback field.
     */
    public static VoucherLimitCallback3 getCallback(VoucherListFragment3 fragment) { return fragment.callback; }

    public static VoucherLimit getVoucherLimit(VoucherListFragment3 fragment) {
        return fragment.voucherLimit;
    }

    public static SwipeRefreshLayout getSwipeRefresh(VoucherListFragment3 fragment) {
        return fragment.swipeRefresh;
    }

    public static RecyclerView getRecyclerView(VoucherListFragment3 fragment) {
        return fragment.recyclerView;
    }

    public static TextView getEmptyText(VoucherListFragment3 fragment) {
        return fragment.emptyText;
    }

}
