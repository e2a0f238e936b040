/*
 * Lists the vouchers the user can redeem, under a header that shows the points balance.
 * onCreateView first sets up the toolbar or options menu for the host. It then shows a
 * registration dialog when the app-wide networkChecked flag is set, wires the views, and calls
 * showPointsBalance and loadVouchers. loadVouchers sends AvailableVouchersRequest through the
 * application's spice manager under a fixed cache key. VoucherCallback writes each non-null
 * response back under that key and fills the adapter; on a null response it reads the cached copy
 * once, and on failure it shows the error panel.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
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

public class RedeemVoucherFragment extends BaseFragment {

  private View rootView;

  private ListView voucherListView;
  private VoucherAdapter adapter;

  private RelativeLayout errorPanel;
  private LinearLayout dataPanel;
  private LinearLayout loadingPanel;
  private TextView errorText;
  private Button viewOutletButton;
  private boolean fromMain;
  private TextView extraInfoText;
  private SwipeRefreshLayout swipeRefresh;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {}

  @Override
  public void loadData() {

  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    rootView = inflater.inflate(R.layout.redeem_tab_redeem_list_fragment, container, false);
    ((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_redeemable_voucher));

    // With fromMain the host is cast to MainActivity and its toolbar is retitled; otherwise it is
    // cast to RedeemEVoucherTabActivity.
    if (fromMain) {
      ((MainActivity) context).setToolbarTitle(getString(R.string.page_title_browse_voucher));
      ((MainActivity) context).invalidateOptionsMenu();
    } else {
      ((RedeemEVoucherTabActivity) context).invalidateOptionsMenu();
      setHasOptionsMenu(true);
    }
    final DataController dataController = (DataController) context.getApplicationContext();
    // networkChecked lives on the application object, and it is cleared right after the dialog is
    // shown. The registration message therefore appears once, until something sets the flag again.
    if (dataController.networkChecked) {
      ExpandableTextDialog dialog = null;
      if (fromMain) {
        dialog = new ExpandableTextDialog((MainActivity) context, getResources().getString(R.string.vapp_registration_success), getResources().getString(R.string.vapp_registration_desc));
      } else {
        dialog = new ExpandableTextDialog((RedeemListActivity) context, getResources().getString(R.string.vapp_registration_success), getResources().getString(R.string.vapp_registration_desc));
      }
      dialog.show();
      dataController.networkChecked = false;
    }
    // This runs after both branches above, so the fragment ends up with no options menu of its own
    // whichever host it is in.
    setHasOptionsMenu(false);
    errorText = (TextView) rootView.findViewById(R.id.txt_error);
    errorPanel = (RelativeLayout) rootView.findViewById(R.id.panel_error);
    loadingPanel = (LinearLayout) rootView.findViewById(R.id.panel_loading);
    dataPanel = (LinearLayout) rootView.findViewById(R.id.panel_data);
    voucherListView = (ListView) rootView.findViewById(R.id.voucher_listview);
    // The adapter starts with no vouchers; VoucherCallback replaces its list and notifies it.
    adapter = new VoucherAdapter(context, null, fromMain, true, false);
    viewOutletButton = (Button) rootView.findViewById(R.id.view_outlet);
    viewOutletButton.setOnClickListener(new VoucherOutletClickListener2(this));

    swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
    swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));

    LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // The header is inflated against the list for layout params but not attached; it is added
    // before setAdapter, the order older ListView versions require.
    View header = inflater1.inflate(R.layout.redeem_header_view, voucherListView, false);
    extraInfoText = (TextView) header.findViewById(R.id.extra_info_text_view);
    voucherListView.addHeaderView(header);
    voucherListView.setAdapter(adapter);

    // This must come after the header setup, because showPointsBalance writes into extraInfoText.
    showPointsBalance();
    loadVouchers();
    return rootView;
  }

  /**
   * Hides the loading and data panels and shows the message in the error panel.
   */
  public void showError(String msg) {
    loadingPanel.setVisibility(View.GONE);
    dataPanel.setVisibility(View.GONE);
    errorPanel.setVisibility(View.VISIBLE);
    errorText.setVisibility(View.VISIBLE);
    errorText.setText(msg);
  }

  public final void loadVouchers() {
    // The same key is passed to VoucherCallback, which uses it both to store responses and to read
    // them back.
    String cacheKey = "GetAvailableEVoucherRequest";
    c.s.a.a.e.k_2 rq = new AvailableVouchersRequest(context);
    // The request gets the shared retry policy before it is handed to the spice manager.
    rq.i = SdkUtil.createRetryPolicy();
    DataController controller = (DataController) context.getApplicationContext();
    controller.ensureSpiceManager().a(rq, cacheKey, -1L, new VoucherCallback(cacheKey, false));
  }

  public void showPointsBalance() {
    // getString needs an attached fragment, so nothing is done when the fragment is detached. With
    // no stored profile, the header text is left unchanged.
    if (!isAdded()) return;

    Profile profile = AppUtils.getProfile(context);
    if (profile != null) {
      String msgTemplate = getString(R.string.title_you_have_total_n_points);
      // The profile's points balance fills the placeholder in the string resource.
      String msg = String.format(msgTemplate, profile.getPointsBalance());
      extraInfoText.setText(msg);
    }
  }

  // Callback to retrieve data; on an empty response it falls back to the cached copy once

  private class VoucherCallback implements c.s.a.a.e.b.c_2<Voucher[]> {

    /**
     * Key under which responses are stored and from which the fallback reads.
     */
    private String cacheKey;
    /**
     * True only on the callback created for the cached read, which stops the fallback from
     * repeating.
     */
    private boolean isRetry;

    VoucherCallback(String cacheKey, boolean isRetry) {
      this.cacheKey = cacheKey;
      this.isRetry = isRetry;
    }

    @Override
    public void a(Voucher[] response) {
      if (response != null) {
        DataController controller = (DataController) context.getApplicationContext();
        // Even an empty array is written to the cache, so a later fallback read returns it.
        controller.ensureSpiceManager().a(cacheKey, response);

        if (response.length > 0) {
          adapter.vouchers = new ArrayList<Voucher>(Arrays.asList(response));
          adapter.notifyDataSetChanged();
        } else {
          // An empty result becomes a one-row list holding a VoucherEmpty placeholder, and
          // errorText is set to the empty-list message.
          Voucher[] empty = new Voucher[1];
          empty[0] = new VoucherEmpty();
          adapter.vouchers = new ArrayList<Voucher>(Arrays.asList(empty));
          adapter.notifyDataSetChanged();
          showError(context.getString(R.string.reward_redeem_empty));
        }

        // Both branches end here: loading hidden, data panel and outlet button shown, error panel
        // hidden, refresh indicator stopped.
        loadingPanel.setVisibility(View.GONE);
        dataPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);
        viewOutletButton.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(false);
      } else {
        // A null response triggers one read of the cached Voucher[] under the same key. If that
        // read also returns null, isRetry stops further reads and the screen is left unchanged.
        if (!isRetry) {
          DataController controller = (DataController) context.getApplicationContext();
          controller.ensureSpiceManager().a(Voucher[].class, cacheKey, 0L, new VoucherCallback(cacheKey, true));
        }
      }
    }

    @Override
    public void a(c.s.a.a.c.a.d_2 exception) {
      // The failure is turned into a ServerError whose message fills the error panel; the refresh
      // indicator is stopped as well.
      ServerError error = SdkUtil.buildServerError(context, exception);
      showError(error.getErrorMsg());
      swipeRefresh.setRefreshing(false);
    }
  }

    /**
     * Static accessor so other classes in this package can reach the refresh layout.
     */
    public static SwipeRefreshLayout getSwipeRefresh(RedeemVoucherFragment o) { return o.swipeRefresh; }
}
