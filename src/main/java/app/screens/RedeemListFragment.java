/*
 * Shows the user's redeemed vouchers in a ListView, with loading, data and error panels of which
 * one is visible at a time. onCreateView sets the toolbar on the host chosen by the constructor
 * flag, then builds an empty VoucherAdapter3. It then calls loadVouchers, which sends a
 * RedeemedVouchersRequest through the application's spice manager. RedeemedVouchersCallback fills
 * the adapter or shows an error, and RefreshDelegate reruns the load through the static helpers.
 * onAttach must run before onCreateView, since later steps read context3.
 */
package app.screens;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.request.RedeemedVouchersRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.VoucherAdapter3;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.RedeemListActivity;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.Voucher;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

public class RedeemListFragment extends BaseFragment {

    /**
     * Host activity stored in onAttach; getHostContext and the callback use it to reach the
     * application context.
     */
    Context context3;

    private ListView listView;
    private VoucherAdapter3 adapter;
    private View rootView;
    /**
     * Selects the host cast in onCreateView: true means MainActivity, false means
     * RedeemListActivity.
     */
    boolean fromMainActivity;
    private SwipeRefreshLayout refreshLayout;

    private TextView errorText;
    private RelativeLayout errorPanel;
    private LinearLayout loadingPanel;
    private LinearLayout dataPanel;

    /**
     * The host choice comes in as a constructor argument, and the lint check for fragment
     * constructors is suppressed.
     */
    @SuppressLint("ValidFragment")
    public RedeemListFragment(boolean mainActivity){
        super();
        this.fromMainActivity = mainActivity;
    }

    /**
     * Nothing is loaded here; loading starts in onCreateView.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // context3 and context hold the same activity. Later casts assume it is MainActivity
        // or RedeemListActivity.
        context3 = context = (a.b.j.a.k_2) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.rootView = inflater.inflate(R.layout.redeem_list_fragment, container, false);
        ((BaseActivity)context3).setAnalyticsScreen(context3.getString(R.string.page_redeemed_voucher));
        // Both branches run the same steps on different activity classes; a host of any other
        // class throws ClassCastException.
        if (this.fromMainActivity) {
            ((MainActivity)context3).setToolbarTitle(getString(R.string.page_title_redeem_voucher));
            ((MainActivity)context3).invalidateOptionsMenu();
            setHasOptionsMenu(true);
        } else {
            ((RedeemListActivity)context3).setToolbarTitle(getString(R.string.page_title_redeem_voucher));
            ((RedeemListActivity)context3).invalidateOptionsMenu();
            setHasOptionsMenu(true);
        }

        // init components
        this.listView = this.rootView.findViewById(R.id.redeem_listview);

        // Starts with null vouchers; the callback later replaces the adapter's list and notifies
        // it.
        adapter = new VoucherAdapter3(context3, null);
        adapter.notifyDataSetChanged();
        listView.setAdapter(adapter);

        this.errorText      = this.rootView.findViewById(R.id.txt_error);
        this.errorPanel     = this.rootView.findViewById(R.id.panel_error);
        this.loadingPanel   = this.rootView.findViewById(R.id.panel_loading);
        this.dataPanel      = this.rootView.findViewById(R.id.panel_data);

        this.refreshLayout = this.rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new RefreshDelegate(this));
        // Called on every view creation, so recreating the view reloads the list.
        loadVouchers();

        return this.rootView;
    }

    /**
     * Shows only the loading panel, then sends the request under the tag "VoucherRedeemedRequest"
     * with -1L. Its callback starts with retryAttempted false.
     */
    private void loadVouchers() {
        this.loadingPanel.setVisibility(View.VISIBLE);
        this.dataPanel.setVisibility(View.GONE);
        this.errorPanel.setVisibility(View.GONE);

        final c.s.a.a.e.k_2 redeemedRequest = new RedeemedVouchersRequest(this.context3);
        // Gives the request the shared retry policy from SdkUtil.
        redeemedRequest.i = SdkUtil.createRetryPolicy();
        DataController dataController = ((DataController)this.context3.getApplicationContext());

        c.s.a.a.d_2 spiceManager = dataController.ensureSpiceManager();
        spiceManager.a(redeemedRequest, "VoucherRedeemedRequest", -1L, new RedeemedVouchersCallback("VoucherRedeemedRequest", false));

    }

    /**
     * Shows only the error panel and its text. Used both for an empty result and for request
     * errors.
     */
    void showError(String message) {
        this.loadingPanel.setVisibility(View.GONE);
        this.dataPanel.setVisibility(View.GONE);
        this.errorPanel.setVisibility(View.VISIBLE);
        this.errorText.setVisibility(View.VISIBLE);

        this.errorText.setText(message);
    }

    /**
     * Inner class, so it reads the fragment's panels directly. The tag is reused for the second
     * manager call, and retryAttempted limits the fallback lookup to one.
     */
    private class RedeemedVouchersCallback implements c.s.a.a.e.b.c_2<Voucher[]> {
        String requestTag;
        boolean retryAttempted;
        RedeemedVouchersCallback(String requestTag, boolean fk){
            this.requestTag = requestTag;
            this.retryAttempted = fk;
        }
        @Override
        public void a(Voucher[] result) {
            if (result != null) {
                DataController dataController = ((DataController) getHostContext(RedeemListFragment.this).getApplicationContext());
                c.s.a.a.d_2 spiceManager = dataController.ensureSpiceManager();
                // The non-null result goes to spiceManager.a under the same tag before it is
                // shown.
                spiceManager.a(this.requestTag, result);
                // For example, 4 vouchers become a new ArrayList in the adapter and only the data
                // panel shows, while 0 vouchers show the empty message.
                if(result.length > 0){
                    getAdapter(RedeemListFragment.this).vouchers = new ArrayList<Voucher>(Arrays.asList(result));
                    getAdapter(RedeemListFragment.this).notifyDataSetChanged();

                    loadingPanel.setVisibility(View.GONE);
                    dataPanel.setVisibility(View.VISIBLE);
                    errorPanel.setVisibility(View.GONE);
                }else{
                    // isAdded guards getString, which needs the fragment attached to a host.
                    if (!isAdded()) return;
                    showError(getString(R.string.reward_voucher_empty));
                }
                // Stops the swipe spinner once a non-null result has been handled.
                getRefreshLayout(RedeemListFragment.this).setRefreshing(false);

            } else if (!this.retryAttempted) {
                // Nothing came back from the request: fall back to the cached copy once
                DataController dataController = ((DataController) getHostContext(RedeemListFragment.this).getApplicationContext());
                c.s.a.a.d_2 spiceManager = dataController.ensureSpiceManager();
                // This callback carries true, so a second null result reaches neither branch and
                // no further lookup is made.
                spiceManager.a(Voucher[].class, this.requestTag, 0L, new RedeemedVouchersCallback(this.requestTag, true));
            }
        }
        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            ServerError error = SdkUtil.buildServerError(getHostContext(RedeemListFragment.this), e);
            showError(error.getErrorMsg());
            getRefreshLayout(RedeemListFragment.this).setRefreshing(false);
        }
    }

    /**
     * Static helpers let RefreshDelegate and the callback reach private state; reloadVouchers
     * reruns the full load, including the panel reset.
     */
    static SwipeRefreshLayout getRefreshLayout(RedeemListFragment fragment) {
        return fragment.refreshLayout;
    }

    static void reloadVouchers(RedeemListFragment fragment) {
        fragment.loadVouchers();
    }

    static Context getHostContext(RedeemListFragment fragment) {
        return fragment.context3;
    }

    static VoucherAdapter3 getAdapter(RedeemListFragment fragment) {
        return fragment.adapter;
    }
}
