/*
 * Shows the first purchasable voucher and its terms, or an error message. onCreateView picks the
 * host activity type by isBrowseMode, may show a one-time dialog, wires the buy button and a
 * clickable terms link, then sends PurchaseableVouchersRequest through the application's service
 * with VoucherLoadCallback. That callback binds the first voucher through bindVoucher and switches
 * from the loading panel to the data or error panel. openVapp launches an installed app with
 * profile extras or falls back to a market link, and VoucherRegisterCallback handles a
 * registration reply.
 */
package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
import com.braravia.asiamalls.activity.RedeemListActivity;
import com.braravia.asiamalls.activity.VappRegistrationActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherEmpty;

import java.util.ArrayList;
import java.util.Arrays;

import app.api.request.PurchaseableVouchersRequest;
import app.callbacks2.BaseActivity;
import app.dialog2.ActionAlertDialog;
import app.dialog2.ExpandableTextDialog;
import app.tracking.SdkUtil;
import app.ui.adapters.VoucherAdapter;
import app.util.AppUtils;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;
import sg.com.asiamalls.android.R;

public class VoucherPurchaseFragment extends BaseFragment{
    public View rootView;
    public RelativeLayout panelError,panelData;
    public LinearLayout panelLoading,layoutPurchasePromotion,layoutPurchaseDetails;
    public VoucherAdapter voucherAdapter;
    public TextView txtErrorMessage,txtVoucherTitle,txtLastDisclaimer,txtPromotionText,disclaimerText;
    /**
     * Must be set before onCreateView runs: it picks MainActivity or RedeemEVoucherTabActivity as
     * the host type, and a host of the other type makes the casts fail.
     */
    public boolean isBrowseMode = false;

    public Button btnBuyNow;

    /**
     * Created once with the fragment and set as the clickable span on the disclaimer text each
     * time the view is built.
     */
    public final ClickableSpan termsSpan = new VoucherOutletSpan(this);

    @Override
    public View onCreateView(LayoutInflater inflate, ViewGroup group, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = inflate.inflate(R.layout.voucher_purchase_details_fragment, group, false);

        ((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_redeemable_voucher));


        // Browse mode sets the toolbar title on MainActivity; otherwise the tab activity's menu is
        // invalidated and the options menu is turned on.
        if (isBrowseMode) {
            ((MainActivity) context).setToolbarTitle(getString(R.string.page_title_browse_voucher));
            ((MainActivity) context).invalidateOptionsMenu();
        } else {
            ((RedeemEVoucherTabActivity) context).invalidateOptionsMenu();
            setHasOptionsMenu(true);
        }

        // networkChecked is cleared after the dialog shows, so the dialog appears once each time
        // the flag is set; in non-browse mode this path also needs the context to be a
        // RedeemListActivity.
        if(((DataController) context.getApplicationContext()).networkChecked) {
            if(isBrowseMode) {
                new ExpandableTextDialog((MainActivity) context,
                            getResources().getString(R.string.vapp_registration_success),
                            getResources().getString(R.string.vapp_registration_desc))
                            .show();

            }else {
                new ExpandableTextDialog((RedeemListActivity) context,
                            getResources().getString(R.string.vapp_registration_success),
                            getResources().getString(R.string.vapp_registration_desc))
                            .show();

            }
            ((DataController) context.getApplicationContext()).networkChecked = false;
        }
        // Runs after both branches, so the fragment ends with no options menu of its own in either
        // mode.
        setHasOptionsMenu(false);


        txtErrorMessage = (TextView) rootView.findViewById(R.id.txt_error);
        txtVoucherTitle = (TextView) rootView.findViewById(R.id.purchase_voucher_title_text);
        txtLastDisclaimer = (TextView) rootView.findViewById(R.id.last_disclaimer_text);

        TextView txtTerms = (TextView) rootView.findViewById(R.id.txt_terms_and_conditions);
        txtPromotionText = (TextView) rootView.findViewById(R.id.promotion_text);
        panelError = (RelativeLayout) rootView.findViewById(R.id.panel_error);
        panelLoading = (LinearLayout) rootView.findViewById(R.id.panel_loading);
        layoutPurchasePromotion = (LinearLayout) rootView.findViewById(R.id.layout_purchase_promotion);
        layoutPurchaseDetails = (LinearLayout) rootView.findViewById(R.id.layout_purchase_details);
        panelData = (RelativeLayout) rootView.findViewById(R.id.panel_data);
        btnBuyNow = (Button) rootView.findViewById(R.id.btn_redeem);
        ScrollView scrollView = (ScrollView) rootView.findViewById(R.id.scroll_view);

        disclaimerText = (TextView) rootView.findViewById(R.id.disclaimer_text);

        btnBuyNow.setOnClickListener(new PurchaseVoucherClickListener(this));

        // make part of the disclaimer a clickable link
        SpannableStringBuilder strLongText3 = new SpannableStringBuilder(getString(R.string.redeem_voucher_disclaimer_3));
        // The span covers characters 38 through 74 because the end index is exclusive; a string
        // shorter than 75 characters makes setSpan throw.
        strLongText3.setSpan(termsSpan, 38, 75, 0);
        // LinkMovementMethod is what passes taps on the text to the clickable span.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimerText.setText(strLongText3, TextView.BufferType.SPANNABLE);


        // create request
        k_2 request = new PurchaseableVouchersRequest(context);
        request.i = SdkUtil.createRetryPolicy();

        //Send request
        c.s.a.a.d_2 service = ((DataController)context.getApplicationContext()).ensureSpiceManager();
        // The same tag string goes to the callback as requestTag, which reuses it when storing the
        // result and when retrying.
        service.a(request, "GetPurchasableEVoucherRequest", -1L,new VoucherLoadCallback("GetPurchasableEVoucherRequest", false));

        return rootView;
    }

    /**
     Shows the voucher's title, promotion text and terms; hides the purchase details of an inactive voucher
     */
    public final void bindVoucher(Voucher voucher){
        // A null flag or "n" in any case, such as "N", counts as inactive; nothing here makes the
        // hidden details or button visible again.
        if(voucher.getIsActive() == null || voucher.getIsActive().toLowerCase().equals("n"))
        {
            layoutPurchaseDetails.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.GONE);

        }
        // A null title leaves whatever text the view already had.
        if(voucher.getTitle() != null)
            txtVoucherTitle.setText(voucher.getTitle());

        // A null promotion hides the whole promotion layout, while a non-null one only sets the
        // text and does not show a layout hidden before.
        if (voucher.getPromotionText() == null)
            layoutPurchasePromotion.setVisibility(View.GONE);
        else
            txtPromotionText.setText(voucher.getPromotionText());

        // A null value leaves the last disclaimer text as it was.
        if(voucher.getAdditionalTerms() != null)
            txtLastDisclaimer.setText(voucher.getAdditionalTerms());

    }

    private class VoucherLoadCallback implements c_2<Voucher[]> {

        public String requestTag;
        /**
         * True only on the callback created for the single retry, which stops a second retry.
         */
        public boolean retried;

        public VoucherLoadCallback(String requestTag, boolean retried){
            this.requestTag = requestTag;
            this.retried = retried;
        }

        @Override
        public void a(Voucher[] response) {
            Voucher[] vouchers = response;
            if(vouchers != null)
            {
                c.s.a.a.d_2 spiceManager = ((DataController)context.getApplicationContext()).ensureSpiceManager();
                // The whole array goes to the service under requestTag before anything is bound.
                spiceManager.a(requestTag, vouchers);
                if(vouchers.length > 0) {

                    // Only the first voucher is shown; any later entries are not bound.
                    VoucherPurchaseFragment.this.bindVoucher(vouchers[0]);

                }else {
                    // An empty array shows a single VoucherEmpty item through voucherAdapter.
                    Voucher[] voucher = { new VoucherEmpty() };
                    VoucherPurchaseFragment.this.voucherAdapter.vouchers = new ArrayList<>(Arrays.asList(voucher));
                    VoucherPurchaseFragment.this.voucherAdapter.notifyDataSetChanged();

                }
                // These panel changes run for both empty and non-empty arrays, so only the data
                // panel stays visible.
                VoucherPurchaseFragment.this.panelLoading.setVisibility(View.GONE);
                VoucherPurchaseFragment.this.panelData.setVisibility(View.VISIBLE);
                VoucherPurchaseFragment.this.panelError.setVisibility(View.GONE);
            }else {
                // If the retry also yields null, neither branch does anything, so the panels stay
                // as they were.
                if(!retried){
                    // try once more with the cached vouchers
                    c.s.a.a.d_2 spiceManager = ((DataController) context.getApplicationContext()).ensureSpiceManager();
                    spiceManager.a(Voucher[].class, requestTag, 0L, new VoucherLoadCallback(requestTag, true));
                }
            }
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {
            // The error text comes from the ServerError that SdkUtil builds from the exception,
            // and the loading and data panels are both hidden.
            ServerError error = SdkUtil.buildServerError(context, exception);
            String errorMsg = error.getErrorMsg();
            VoucherPurchaseFragment.this.panelLoading.setVisibility(View.GONE);
            VoucherPurchaseFragment.this.panelData.setVisibility(View.GONE);
            VoucherPurchaseFragment.this.panelError.setVisibility(View.VISIBLE);
            VoucherPurchaseFragment.this.txtErrorMessage.setVisibility(View.VISIBLE);
            VoucherPurchaseFragment.this.txtErrorMessage.setText(errorMsg);
        }
    }

    @Override
    public void loadData() {

    }

    /**
     * Launches the app with the given package name when it is installed, passing profile fields in
     * a bundle; otherwise it opens that package's market page.
     */
    public void openVapp(Context context, String vaapPackage) {
        Intent launchActivityIntent = context.getPackageManager().getLaunchIntentForPackage(vaapPackage);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, which sends control to the market branch.
        if (launchActivityIntent != null) {
            // open target activity
            launchActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Profile profile = AppUtils.getProfile(context);
            Bundle bundle = new Bundle();
            bundle.putString("from", "vaap_launcher");
            bundle.putString("mediacode", "AMperkz");
            bundle.putString("identifier", profile.getNric());
            bundle.putString("mobile_number", profile.getMobileNo());
            // The country code is fixed here and is not read from the profile.
            bundle.putString("country_code", "65");
            bundle.putString("first_name", profile.getFirstName());
            bundle.putString("last_name", profile.getLastName());
            bundle.putString("DOB", profile.getBirthday());
            bundle.putString("email", profile.getEmail());
            bundle.putString("gender_code", profile.getGender());
            bundle.putString("merchant_code","AMM");
            bundle.putString("tab", "discover");
            launchActivityIntent.putExtras(bundle);
            context.startActivity(launchActivityIntent);
        } else {
            //Start activity to redirect to google play to download application
            Intent browseIntent = new Intent(Intent.ACTION_VIEW);
            //addFlags as Android as if the activity is started from outside the activity context
            browseIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The market: scheme needs an installed app that handles ACTION_VIEW. If none does,
            // nothing is opened.
            browseIntent.setData(Uri.parse("market://details?id="+vaapPackage));
            //Start the activity
            try {
                context.startActivity(browseIntent);
            } catch (ActivityNotFoundException e) {
                // No app can handle the market link on this device.
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Handles a registration reply; every cast in both paths needs the stored context to be a
     * RedeemEVoucherTabActivity.
     */
    class VoucherRegisterCallback implements c_2
    {

        public Context context;

        public VoucherRegisterCallback(Context context, String postCode){

            this.context = context;
        }
        @Override
        public void a(Object object) {

            APIResponse response = (APIResponse) object;

            ((RedeemEVoucherTabActivity)context).logAnalyticsEvent("AMperkz","AMperkz  Registered Vapp", false);
            ((RedeemEVoucherTabActivity)context).dismissProgressDialog();
            // After logging the event and dismissing progress, a success shows the set-up alert.
            new ActionAlertDialog((RedeemEVoucherTabActivity) context,
                "E-Voucher Setup",
                "We will now redirect you to V-aap to complete your e-voucher setup.",
                "OKAY",
                "Start vapp"
            ).show();
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {
            ServerError error = SdkUtil.buildServerError(context, exception);
            ((RedeemEVoucherTabActivity)context).dismissProgressDialog();

            // Only a message containing "Profile not found" opens VappRegistrationActivity for a
            // result with request code 321 and a slide-up animation; any other error shows the
            // server error dialog.
            if (error.getErrorMsg().contains("Profile not found")){
                Intent intent = new Intent(context, VappRegistrationActivity.class);
                ((RedeemEVoucherTabActivity)context).startActivityForResult(intent, 321);
                ((RedeemEVoucherTabActivity)context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }else {
                new ExpandableTextDialog(
                    (RedeemEVoucherTabActivity) context,
                    getString(R.string.title_server_error),
                    getString(R.string.server_error_msg_in_redeem_voucher)).show();
            }
        }
    }
}
