/*
 * Fragment that lists vouchers for redemption. Once its view exists it requests the voucher limit
 * with VoucherLimitCallback4, and loadVouchers requests the voucher list with VoucherDataCallback.
 * showVouchers and displayVouchers bind a voucher list to a new adapter whose clicks go to
 * VoucherSelectListener. That listener needs voucherLimit to be set, and it opens the details
 * screen with request code 2004. A successful result opens the valid e-vouchers tab with a success
 * message and finishes this screen.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherLimit;

import java.util.List;

import app.callbacks2.BaseActivity;
import app.ui.adapters.VoucherAdapter2;
import app.util.ApiRequests;
import sg.com.asiamalls.android.R;

public class VoucherListFragment2 extends BaseFragment {

    /**
     * Holds the attached context when it implements VoucherLimitCallback3; otherwise it stays
     * null.
     */
    public VoucherLimitCallback3 listener;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public VoucherLimit voucherLimit;

    public static VoucherLimit setVoucherLimit(VoucherListFragment2 fragment, VoucherLimit voucherLimit) {
        fragment.voucherLimit = voucherLimit;
        return voucherLimit;
    }

    public static SwipeRefreshLayout getSwipeRefresh(VoucherListFragment2 fragment) {
        return fragment.swipeRefresh;
    }

    public static VoucherLimit getVoucherLimit(VoucherListFragment2 fragment) {
        return fragment.voucherLimit;
    }

    public static VoucherLimitCallback3 getListener(VoucherListFragment2 fragment) {
        return fragment.listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2004 matches the request code VoucherSelectListener uses to open voucher details; any
        // other code or a cancelled result is ignored.
        if (requestCode == 2004 && resultCode == Activity.RESULT_OK) {
            Intent redeemSuccessIntent = new Intent();
            redeemSuccessIntent.putExtra("purchased_success", true);
            // The page extra names the VALID tab by its enum string.
            redeemSuccessIntent.putExtra("page",
                    MyEvoucherActivity.TabType.VALID.toString());
            redeemSuccessIntent.putExtra("title", getString(R.string.redeem_success_title));
            redeemSuccessIntent.putExtra("message", getString(R.string.redeem_success_msg));
            openActivity(getContext(), MyEvoucherActivity.class, redeemSuccessIntent);
            // Finishing this activity after the start removes it from the back stack, so back does
            // not return to the redeem list.
            getActivity().finish();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that does not implement VoucherLimitCallback3 leaves listener null instead of
        // failing the attach.
        try {
            listener = (VoucherLimitCallback3) context;
        } catch (ClassCastException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_recycler_view, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new VoucherRefreshListener(this));

        // Only the voucher limit is requested here, with "1" as its argument; the voucher list
        // itself comes from loadVouchers.
        h.f_2 call = common.helper.AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data,
                (BaseActivity)getActivity())
                .a(ApiRequests.getVoucherLimitRequest(getActivity(), "1"));
        VoucherLimitCallback4 callback = new VoucherLimitCallback4(this);
        ((h.D) call).a(callback);
    }

    public static void showVouchers(VoucherListFragment2 fragment, List list) {
        fragment.displayVouchers(list);
    }

    public static void loadVouchers(VoucherListFragment2 fragment) {
        // Here the BaseActivity is taken from getContext, while onViewCreated uses getActivity;
        // both require the host to be a BaseActivity.
        h.f_2 call = common.helper.AuthHeaderBuilder.withProgress(fragment, R.string.msg_loading_data,
                (BaseActivity) fragment.getContext())
                .a(ApiRequests.getVoucherListRequest(fragment.getContext()));
        VoucherDataCallback callback = new VoucherDataCallback(fragment);
        ((h.D) call).a(callback);
    }

    public final void displayVouchers(List<Voucher> vouchers) {
        // Every call replaces the previous adapter, and its click listener is set after the
        // adapter is attached to the list.
        VoucherAdapter2 adapter = new VoucherAdapter2(getContext(), vouchers, 2);
        recyclerView.setAdapter(adapter);
        adapter.clickListener = new VoucherSelectListener(this);
    }

    @Override
    public void loadData() {}

}
