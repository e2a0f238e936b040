/*
 * Screen listing the vouchers available for redemption, hosted either by MainActivity or by
 * RedeemListActivity as chosen by the fromMainScreen argument. onCreateView finds the views, adds
 * a header showing the profile's points balance, attaches an adapter with no data yet, and starts
 * loadVouchers. That request goes through the application's spice manager, and VoucherLoadCallback
 * fills the adapter, switches the panels and stops the refresh spinner. RefreshStarter reruns the
 * same load on swipe. The static accessors let RefreshStarter and the inner callback reach the
 * swipe layout, the adapter and the loader.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.RedeemListActivity;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherEmpty;

import java.util.ArrayList;
import java.util.Arrays;

import app.api.request.AvailableVouchersRequest;
import app.callbacks2.BaseActivity;
import app.dialog2.ExpandableTextDialog;
import app.tracking.SdkUtil;
import app.ui.adapters.VoucherAdapter;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class VoucherListFragment extends BaseFragment {
    /**
     * Hidden or shown by the layout at first; made visible only after a non-null load. Taps run
     * VoucherOutletClickListener.
     */
    public Button outletButton;

    /**
     * The system recreates the fragment through the no-argument constructor; fromMainScreen then
     * comes back from the arguments.
     */
    public VoucherListFragment() {

    }

    public static SwipeRefreshLayout getSwipeRefresh(VoucherListFragment fragment) {
        return fragment.swipeRefresh;
    }

    public static void reloadVouchers(VoucherListFragment fragment) {
        fragment.loadVouchers();
    }

    public static VoucherAdapter getVoucherAdapter(VoucherListFragment fragment) {
        return fragment.voucherAdapter;
    }

    /**
     * The Root view
     */
    public View rootView;
    /**
     * The Error text.
     */
    public TextView errorText;
    /**
     * The Points text.
     */
    public TextView pointsText;
    /**
     * The Data panel.
     */
    public LinearLayout dataPanel;

    /**
     * Holds the points header view added in onCreateView ahead of the adapter rows.
     */
    public ListView voucherList;

    /**
     * The list adapter.
     */
    public VoucherAdapter voucherAdapter;


    /**
     * The Loading panel.
     */
    public LinearLayout loadingPanel;
    /**
     * The Error panel.
     */
    public RelativeLayout errorPanel;
    /**
     * The Swipe refresh layout.
     */
    public SwipeRefreshLayout swipeRefresh;
    /**
     * Reread from the arguments on each onCreateView call, and false when no arguments were set.
     */
    public boolean fromMainScreen;

    /**
     * Stores the flag in the argument bundle rather than the field, so onCreateView reads it the
     * same way after recreation.
     */
    @SuppressLint("ValidFragment")
    public VoucherListFragment(boolean fromMainScreen) {
        Bundle args = new Bundle();
        args.putBoolean("fromMainScreen", fromMainScreen);
        setArguments(args);
    }


    /**
     * Results of started activities are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromMainScreen = getArguments() != null && getArguments().getBoolean("fromMainScreen");
        rootView = inflater.inflate(R.layout.voucher_list_fragment, container,
                false);
        ((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_redeemable_voucher));
        // The host must be a MainActivity when fromMainScreen is true and a RedeemListActivity
        // otherwise, or the casts fail.
        if (fromMainScreen) {
            ((MainActivity) context).setToolbarTitle(getString(R.string.page_title_browse_voucher));
            ((MainActivity) context).invalidateOptionsMenu();
        } else {
            ((RedeemListActivity) context).setToolbarTitle(context.getString(R.string.page_title_browse_voucher));
            ((RedeemListActivity) context).invalidateOptionsMenu();
            setHasOptionsMenu(true);
        }

        // A one-shot flag on the application object: the registration dialog shows once, and
        // clearing the flag stops later creations from showing it again.
        if (((DataController) context.getApplicationContext()).networkChecked) {
            if (fromMainScreen) {
                new ExpandableTextDialog((MainActivity) context, getResources().getString(R.string.vapp_registration_success), getResources().getString(R.string.vapp_registration_desc)).show();
            } else {
                new ExpandableTextDialog((RedeemListActivity) context, getResources().getString(R.string.vapp_registration_success), getResources().getString(R.string.vapp_registration_desc)).show();
            }
            ((DataController) context.getApplicationContext()).networkChecked = false;
        }


        setHasOptionsMenu(false);
        errorText = (TextView) rootView.findViewById(R.id.txt_error);
        errorPanel = (RelativeLayout) rootView.findViewById(R.id.panel_error);
        loadingPanel = (LinearLayout) rootView
                .findViewById(R.id.panel_loading);
        dataPanel = (LinearLayout) rootView.findViewById(R.id.panel_data);
        voucherList = (ListView) rootView.findViewById(R.id.voucher_listview);
        // The adapter starts with no voucher list; VoucherLoadCallback assigns one.
        voucherAdapter = new VoucherAdapter(context, null, fromMainScreen, false, false);
        outletButton = (Button) rootView.findViewById(R.id.view_outlet);

        outletButton.setOnClickListener(new VoucherOutletClickListener(this));

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        swipeRefresh.setOnRefreshListener(new RefreshStarter(this));
        LayoutInflater inflater2 = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against the list for its layout params but not attached, then added as a header
        // before setAdapter is called on the list.
        View m_footerView = inflater2.inflate(R.layout.redeem_header_view, voucherList, false);
        pointsText = (TextView) m_footerView.findViewById(R.id.extra_info_text_view);
        voucherList.addHeaderView(m_footerView);
        voucherList.setAdapter(voucherAdapter);

        // The points text is filled before the vouchers load, from the stored profile.
        showPoints();
        loadVouchers();


        return rootView;
    }

    /**
     * Shows error message in panel
     *
     * @param message error message
     */
    public void showError(String message) {
        loadingPanel.setVisibility(View.GONE);
        dataPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(message);
    }

    /**
     * Requests the available vouchers
     */
    public final void loadVouchers() {
        // The request name passed to the spice manager is also the cache key the callback uses,
        // both when storing data and when retrying.
        c.s.a.a.e.k_2 vouchersRequest = new AvailableVouchersRequest(context);
        vouchersRequest.i = SdkUtil.createRetryPolicy();

        ((DataController) context.getApplicationContext())
                .ensureSpiceManager()
                .a(vouchersRequest, "GetAvailableEVoucherRequest",
                        -1L, new VoucherLoadCallback("GetAvailableEVoucherRequest", false));
    }

    /**
     * Returns early when the fragment is not attached, since getString needs it. With no stored
     * profile, the header text keeps its layout default.
     */
    public void showPoints() {
        if (!isAdded()) {
            return;
        }
        Profile profile = AppUtils.getProfile(context);
        if (profile != null) {
            pointsText.setText(String.format(getString(R.string.title_you_have_total_n_points),
                    profile.getPointsBalance()));
        }
    }


    /**
     * Intentionally empty; vouchers load in onCreateView and on swipe-refresh.
     */
    @Override
    public void loadData() {

    }

    /**
     * Handles the available-voucher reply. queryName is the cache key, and retried limits the
     * null-data retry to one extra call.
     */
    private class VoucherLoadCallback implements c.s.a.a.e.b.c_2<Voucher[]> {

        public String queryName;
        public boolean retried;

        public VoucherLoadCallback(String gloquery, boolean retried) {
            queryName = gloquery;
            this.retried = retried;
        }

        @Override
        public void a(Voucher[] data) {
            // Non-null data, even an empty array, is stored under queryName before the list is
            // updated.
            if (data != null) {
                ((DataController) context.getApplicationContext())
                        .ensureSpiceManager().a(queryName, data);
                if (data.length > 0) {
                    VoucherListFragment.getVoucherAdapter(VoucherListFragment.this).vouchers = new ArrayList(Arrays.asList(data));
                    VoucherListFragment.getVoucherAdapter(VoucherListFragment.this).notifyDataSetChanged();
                }
                else {
                    // An empty result becomes a one-item list holding a VoucherEmpty placeholder,
                    // and the empty-rewards message is passed to showError.
                    Voucher[] vouchers = {new VoucherEmpty()};
                    VoucherListFragment.getVoucherAdapter(VoucherListFragment.this).vouchers = new ArrayList(Arrays.asList(vouchers));
                    VoucherListFragment.getVoucherAdapter(VoucherListFragment.this).notifyDataSetChanged();
                    showError(context.getString(R.string.reward_redeem_empty));
                }
                // These panel changes run for both the empty and the non-empty case, after the
                // adapter has been updated.
                loadingPanel.setVisibility(View.GONE);
                dataPanel.setVisibility(View.VISIBLE);
                errorPanel.setVisibility(View.GONE);
                outletButton.setVisibility(View.VISIBLE);
                VoucherListFragment.getSwipeRefresh(VoucherListFragment.this).setRefreshing(false);
            } else {
                // On the first null result, one more call is made with the same key and a retried
                // callback. A second null result does nothing, leaving the loading panel and
                // spinner as they are.
                if (!retried) {
                    ((DataController) context.getApplicationContext())
                            .ensureSpiceManager().a(Voucher[].class,
                            queryName, 0L,
                            new VoucherLoadCallback(queryName, true));
                }

            }
        }

        /**
         * On failure, the exception is turned into a ServerError whose message fills the error
         * panel, and the spinner stops.
         */
        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            ServerError error = SdkUtil.buildServerError(context, e);
            showError(error.getErrorMsg());
            VoucherListFragment.getSwipeRefresh(VoucherListFragment.this).setRefreshing(false);
        }


    }
}
