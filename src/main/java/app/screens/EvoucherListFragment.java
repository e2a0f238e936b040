/*
 * Lists the user's e-vouchers or e-deals in a RecyclerView. onViewCreated reads the type from the
 * arguments, then loadVouchers sends a voucher-limit request, with progress, to
 * VoucherLimitCallback. fetchVoucherList sends the list request for the current type, and
 * showVouchers binds a result to a new VoucherAdapter2 with use and gifting navigators.
 * requestVoucherDetail sends a gifting notification whose outcome comes back through
 * EvoucherCallback. The static members let other package classes drive these steps and read
 * private state.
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

import app.callbacks2.BaseActivity;
import common.helper.AuthHeaderBuilder;
import app.ui.adapters.VoucherAdapter2;
import app.util.ApiRequests;

import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.model.VoucherLimit;

import java.util.List;

import sg.com.asiamalls.android.R;

public class EvoucherListFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;

    /**
     * Last limit stored by setVoucherLimit; null until that is first called.
     */
    private VoucherLimit voucherLimit;

    /**
     * Host activity seen as VoucherLimitCallback3, or null when the host does not implement it.
     */
    private VoucherLimitCallback3 listener;

    /**
     * Set in onViewCreated, so it is null before the view exists.
     */
    private MyEvoucherActivity.VoucherType voucherType;


    /**
     * Empty constructor; the type arrives through arguments set by newInstance.
     */
    public EvoucherListFragment() {
    }

    /**
     * Stores the type's toString form under "voucher_type"; onViewCreated compares that string
     * against EDEAL's form.
     */
    public static EvoucherListFragment newInstance(MyEvoucherActivity.VoucherType type) {
        Bundle args = new Bundle();
        args.putString("voucher_type", type.toString());

        EvoucherListFragment fragment = new EvoucherListFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A host of another type leaves listener null, because the cast exception is caught
            // and dropped.
            listener = (VoucherLimitCallback3) context;
        }catch(ClassCastException en){
        }
    }

    /**
     * Nothing is loaded here; loading starts from onViewCreated.
     */
    @Override
    public void loadData() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        emptyView = view.findViewById(R.id.empty);
        recyclerView = view.findViewById(R.id.recyclerview);
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);

        Bundle gifting = getArguments();


        // Defaults to EVOUCHER, so missing arguments, a missing key or any other string keep it.
        // Only an exact match of EDEAL's name switches the type.
        this.voucherType = MyEvoucherActivity.VoucherType.EVOUCHER;
        if (gifting != null) {
            final String voucherTypeString = gifting.getString("voucher_type");
            if (voucherTypeString != null && voucherTypeString.contentEquals(MyEvoucherActivity.VoucherType.EDEAL.toString())) {
                this.voucherType = MyEvoucherActivity.VoucherType.EDEAL;
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        refreshLayout.setOnRefreshListener(new RefreshListener6(this));

        // Runs on every view creation, so a recreated view sends a fresh limit request.
        loadVouchers();
    }

    private void loadVouchers() {
        h.E request = ApiRequests.getVoucherLimitRequest(getActivity(), "1");
        // The call is built through AuthHeaderBuilder.withProgress with the loading message. It is
        // cast to h.D to attach the callback.
        h.f_2 voucherCall = AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data, (BaseActivity) getActivity()).a(request);
        VoucherLimitCallback callback = new VoucherLimitCallback(this);
        ((h.D)voucherCall).a(callback);
    }

    /**
     * Uses the valid-edeals request for EDEAL and the valid-voucher request for any other type,
     * including null. The request goes through the shared client with VoucherCallback and, unlike
     * loadVouchers, gets no progress wrapper.
     */
    static void fetchVoucherList(EvoucherListFragment nb) {

        h.E request;
        if(nb.voucherType == MyEvoucherActivity.VoucherType.EDEAL)
            request = ApiRequests.getValidEdealsRequest(nb.getContext());
        else
            request = ApiRequests.getMyValidVoucherRequest(nb.getContext());
        h.f_2 voucherCall = ApiRequests.getClient().a(request);
        VoucherCallback callback = new VoucherCallback(nb);
        ((h.D)voucherCall).a(callback);
    }

    /**
     * Updates the activity's valid label first; for example, 3 vouchers call resetValidLabel(3).
     * It then builds a new adapter with the EDEAL flag, a use listener and a gift listener that
     * holds the adapter. The host must be a MyEvoucherActivity.
     */
    static void showVouchers(EvoucherListFragment nb, List vouchers) {
        ((MyEvoucherActivity) nb.getActivity()).resetValidLabel(vouchers.size());
        VoucherAdapter2 adapter = new VoucherAdapter2(nb.getContext(), vouchers, 0,
                nb.voucherType == MyEvoucherActivity.VoucherType.EDEAL);
        adapter.setClickListener(new VoucherUseNavigator(nb));
        adapter.giftListener = new GiftingNavigator(nb, adapter);
        nb.recyclerView.setAdapter(adapter);
    }

    /**
     * Opens a progress dialog that EvoucherSuccessTask or EvoucherFailureTask dismisses. The type
     * code is "1" for EVOUCHER and "2" for EDEAL; for example, an EDEAL list calls
     * notifyGiftingRequest(context, code, "2").
     */
    public static void requestVoucherDetail(EvoucherListFragment nb, String code, String voucherId) {
        ((BaseActivity) nb.context).showProgressDialog("Loading...");

        String voucherType = "";
        if (nb.voucherType == MyEvoucherActivity.VoucherType.EVOUCHER) {
            voucherType = "1";
        } else if (nb.voucherType == MyEvoucherActivity.VoucherType.EDEAL) {
            voucherType = "2";
        }
        h.f_2 voucherCall = ApiRequests.getClient().a(ApiRequests.notifyGiftingRequest(nb.context, code, voucherType));
        EvoucherCallback callback = new EvoucherCallback(nb, voucherId);
        ((h.D)voucherCall).a(callback);
    }

    /**
     * Returns its argument, so a caller can store the limit and use it in one expression.
     */
    static VoucherLimit setVoucherLimit(EvoucherListFragment nb, VoucherLimit limit) {
        nb.voucherLimit = limit;
        return limit;
    }

    /**
     * Static entry that lets package classes rerun the private loadVouchers, which repeats the
     * limit request.
     */
    static void reloadVouchers(EvoucherListFragment nb) {
        nb.loadVouchers();
    }

    /**
     * These static accessors give listeners and callbacks in this package the private views and
     * state; the views are null before onViewCreated.
     */
    static SwipeRefreshLayout getRefreshLayout(EvoucherListFragment nb) {
        return nb.refreshLayout;
    }

    static VoucherLimit getVoucherLimit(EvoucherListFragment nb) {
        return nb.voucherLimit;
    }

    static VoucherLimitCallback3 getListener(EvoucherListFragment nb) {
        return nb.listener;
    }

    static RecyclerView getRecyclerView(EvoucherListFragment nb) {
        return nb.recyclerView;
    }

    static TextView getEmptyView(EvoucherListFragment nb) {
        return nb.emptyView;
    }

    static MyEvoucherActivity.VoucherType getVoucherType(EvoucherListFragment nb) {
        return nb.voucherType;
    }
}
