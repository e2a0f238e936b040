/*
 * Shows one voucher, passed as JSON in the "voucher" extra, and redeems it through a server
 * request. onCreate parses the voucher and fills the views. It enables the redeem button only when
 * the stored profile balance covers the voucher's points, and gives listeners from app.callbacks2
 * this activity and the profile. redeemVoucher sends the amount text with the voucher id and
 * title; on success the profile is marked V-aap verified and the activity finishes with RESULT_OK.
 * Two V-aap routes lead back to redeemVoucher: launching the installed app sets pendingLaunch,
 * which onResume consumes, and registration started with request code 321 is handled in
 * onActivityResult.
 */
package com.braravia.asiamalls.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.request.RedeemVoucherRequest;
import app.api.request.SearchVappRequest;
import app.callbacks2.BaseActivity;
import app.callbacks2.RedeemVoucherClickListener;
import app.callbacks2.VoucherDecrementClickListener;
import app.callbacks2.VoucherIncrementClickListener;
import app.callbacks2.VoucherOutletLinkSpan;
import app.dialog2.ActionAlertDialog;
import app.dialog2.ExpandableTextDialog;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Redeem;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

/**
 * Activity that lets the user redeem a voucher.
 */
public class RedeemVoucherActivity extends BaseActivity {


    /**
     * Parsed from the intent in onCreate; its id, title and points feed the request body, the
     * labels and the button check.
     */
    public Voucher voucher;

    public TextView mallText, descText, disclaimerText;
    /**
     * Holds the amount sent in the Redeem body; onCreate starts it at "1" and getAmountText
     * exposes it to outside code.
     */
    public TextView amountText;

    public Button redeemButton;

    // set after launching V-aap, so that onResume redeems the voucher
    public boolean pendingLaunch = false;


    /**
     * Created when the field is initialized, with this activity; onCreate attaches it to a fixed
     * character range of the disclaimer text.
     */
    public final ClickableSpan termsSpan = new VoucherOutletLinkSpan(this);


    /**
     * Click to redeem button
     */
    public final void redeemVoucher() {

        // The progress dialog stays up until one of the two RedeemResponseCallback overloads
        // dismisses it.
        showProgressDialog(getString(R.string.msg_voucher_redemption_in_progress));

        // create the request object
        Redeem body = new Redeem(voucher.getId(), amountText.getText().toString(), voucher.getTitle());
        // The body carries the amount as the text shown in amountText, so whatever that view holds
        // at call time is what gets sent.
        k_2 request = new RedeemVoucherRequest(this, body);
        // Field i of the request receives the retry policy built by SdkUtil before the request is
        // submitted.
        request.i = SdkUtil.createRetryPolicy();
        // Submitted through the activity's spice manager with a null tag; the outcome comes back
        // to a new RedeemResponseCallback.
        getSpiceManager().a(request, null, -1L,
                new RedeemResponseCallback());
    }

    /**
     * The a(Object) overload closes the flow with RESULT_OK; the a(d_2) overload turns its
     * argument into a ServerError and keeps the user on this screen.
     */
    private class RedeemResponseCallback implements c_2 {

        @Override
        public void a(Object data) {
            APIResponse response = (APIResponse) data;

            logAnalyticsEvent("Redeem Voucher", "Redeem Voucher - Redeemed", false);

            // The stored profile is re-read, flagged V-aap verified and saved back, so the saved
            // profile carries the flag from now on.
            Profile profile = AppUtils.getProfile(RedeemVoucherActivity.this);
            profile.setVaapVerified(true);
            AppUtils.saveProfile(RedeemVoucherActivity.this, profile);

            dismissProgressDialog();
            // An empty result intent with RESULT_OK lets the caller tell a completed redemption
            // from a back press.
            setResult(RESULT_OK, new Intent());
            finish();
        }

        @Override
        public void a(d_2 e) {
            dismissProgressDialog();
            // The message comes from SdkUtil.buildServerError; the dialog shows it under the
            // server error title, and the activity stays open for another try.
            ServerError error = SdkUtil.buildServerError(RedeemVoucherActivity.this, e);
            new ExpandableTextDialog(RedeemVoucherActivity.this, getString(R.string.title_server_error), error.getErrorMsg()).show();
        }
    }

    /**
     * Update redeem button availability.
     */
    public final void updateRedeemButton(int currentBalance, int targetPoints) {
        // Equal values count as enough: a balance of 300 with a target of 300 enables the button,
        // while 299 disables it and greys it out.
        boolean enabled = (currentBalance >= targetPoints);

        redeemButton.setEnabled(enabled);
        if (enabled) {
            redeemButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_gold_button));
        } else {
            redeemButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
        }
    }

    /**
     * Launches the V-aap build matching the product flavor, or opens its store page
     */
    public void launchVaapp() {
        // The package is picked by which flavor string resource equals "productionDisableTest";
        // staging and dev share the dev package. If none matches, nothing is launched.
        if (getString(R.string.product_flavor_staging).equals("productionDisableTest") ||
                getString(R.string.product_flavor_dev).equals("productionDisableTest")) {
            openVaappOrMarket(this, "sg.com.wind.vaap.dev");
        } else if (getString(R.string.product_flavor_prod).equals("productionDisableTest")) {
            openVaappOrMarket(this, "sg.com.wind.vaap");
        }
    }

    /*
     * Launches the given package with the user's profile if it is installed,
     * otherwise opens its Play Store page.
     */
    public void openVaappOrMarket(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, and that null selects the store branch.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // We found the activity now start the activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // V-aap should pull up user registered with the same nric as in AsiaMalls
            Profile profile = AppUtils.getProfile(context);

            // Profile fields go into the extras so the launched app can match the same user; the
            // country, media and merchant codes are fixed strings.
            Bundle bundle = new Bundle();
            bundle.putString("from", "vaap_launcher");
            bundle.putString("mediacode", "AMperkz");
            bundle.putString("identifier", profile.getNric());

            bundle.putString("mobile_number", profile.getMobileNo());
            bundle.putString("country_code", "65");
            bundle.putString("first_name", profile.getFirstName());
            bundle.putString("last_name", profile.getLastName());
            bundle.putString("DOB", profile.getBirthday());

            bundle.putString("email", profile.getEmail());
            bundle.putString("gender_code", profile.getGender());
            bundle.putString("merchant_code", "AMM");

            // open V-aap in wallet page
            bundle.putString("tab", "wallet");

            // Only this branch sets the flag; the store branch leaves it false, so returning from
            // the store page redeems nothing.
            pendingLaunch = true; // set to true, so as to call redeemVoucher in onResume()

            intent.putExtras(bundle);

            context.startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The market: scheme needs a store app; without one, startActivity throws
            // ActivityNotFoundException, which is caught and ignored, leaving the user here with
            // no message.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can handle the market link on this device.
            }
        }
    }

    // For Vaap integration
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 321 is the request code used when SearchVappCallback opens VappRegistrationActivity;
        // other codes and non-OK results are ignored.
        if (requestCode == 321) {
            if (resultCode == RESULT_OK) {
                // user successfully registered as vapp user.
                dismissProgressDialog();

                redeemVoucher();
            }
        }
    }

    // handle BackPressed Event
    @Override
    public void onBackPressed() {
        // The analytics event is logged after the default back handling has run.
        super.onBackPressed();
        logAnalyticsEvent("Redeem Voucher", "Redeem Voucher - Tap On Back", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_details_activity);
        setAnalyticsScreen(getString(R.string.page_redeem_voucher));
        setupToolbar("Redeem Amount");

        // getExtras() is dereferenced directly, so the launching intent must carry extras that
        // include a "voucher" JSON string.
        String voucherStr = this.getIntent().getExtras().getString("voucher");

        voucher = new Gson().fromJson(voucherStr, Voucher.class);
        setBackNavigationEnabled(true);

        // Integer.valueOf throws NumberFormatException if the voucher's points string is not a
        // plain integer; the parsed value is the limit passed to both stepper listeners.
        int limitPoint = Integer.valueOf(voucher.getPoints());

        TextView title = (TextView) findViewById(R.id.txt_title);
        TextView points = (TextView) findViewById(R.id.txt_points);
        ImageView decreaseIcon = (ImageView) findViewById(R.id.icon_decrease);
        ImageView increaseIcon = (ImageView) findViewById(R.id.icon_increase);
        TextView vouchersPointsRequired = (TextView) findViewById(R.id.txt_points_required);
        TextView userCurrentTotalPoints = (TextView) findViewById(R.id.txt_user_current_total_points);

        this.mallText = (TextView) findViewById(R.id.mall_text);
        this.descText = (TextView) findViewById(R.id.desc_text);
        this.disclaimerText = (TextView) findViewById(R.id.disclaimer_text);

        // make part of the disclaimer a clickable link
        String rawText = getString(R.string.redeem_voucher_disclaimer_3);
        SpannableStringBuilder builder = new SpannableStringBuilder(rawText);
        // The span covers characters 38 to 75 of the disclaimer string, so that resource must be
        // at least 75 characters long or setSpan throws; LinkMovementMethod below makes the span
        // respond to taps.
        builder.setSpan(termsSpan, 38, 75, 0);


        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimerText.setText(builder, TextView.BufferType.SPANNABLE);


        mallText.setText(voucher.getLocation());

        // A null or empty description hides the view instead of leaving a blank gap.
        if (voucher.getDescription() != null && voucher.getDescription().length() > 0) {
            descText.setText(voucher.getDescription());
        } else {
            descText.setVisibility(View.GONE);
        }

        amountText = (TextView) findViewById(R.id.txt_amount);
        redeemButton = (Button) findViewById(R.id.btn_redeem);

        title.setText(voucher.getTitle());
        points.setText(voucher.getPoints() + " points");

        String defaultAmount = "1";
        amountText.setText(defaultAmount);
        vouchersPointsRequired.setText(voucher.getPoints());

        //Update the user balance points
        Profile profile = AppUtils.getProfile(this);
        // When no profile is stored, the balance label keeps its layout text.
        if (profile != null) {
            String pointFormat = String.format("You have %1$s points", AppUtils.formatInteger(profile.getPointsBalance()));
            userCurrentTotalPoints.setText(pointFormat);
        }
        // Both values are parsed from strings; for example a balance of "500" against voucher
        // points of "300" enables the button.
        updateRedeemButton(Integer.valueOf(profile.getPointsBalance()), Integer.valueOf(voucher.getPoints()));


        // Each stepper listener receives this activity, the points limit parsed above, the
        // points-required label and the profile.
        decreaseIcon.setOnClickListener(new VoucherDecrementClickListener(this, limitPoint, vouchersPointsRequired, profile));
        increaseIcon.setOnClickListener(new VoucherIncrementClickListener(this, limitPoint, vouchersPointsRequired, profile));

        redeemButton.setOnClickListener(new RedeemVoucherClickListener(this, profile));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Clearing the flag after redeemVoucher keeps later resumes from redeeming again.
        if (pendingLaunch) {
            redeemVoucher();
            pendingLaunch = false; // reset
        }
    }


    /**
     * Handles the result of the V-aap profile search.
     */
    private class SearchVappCallback implements c_2 {

        public SearchVappCallback(Context context, String tag) {
        }

        @Override
        public void a(Object data) {
            APIResponse response = (APIResponse) data;

            // Reaching this overload means the search came back without an error, so the user goes
            // straight to the redirect alert instead of registration.
            logAnalyticsEvent("AMperkz", "AMperkz - Registered Vapp", false);

            // search vaap success
            dismissProgressDialog();

            // Display alert here before redirecting to vaap
            final ActionAlertDialog dialog = new ActionAlertDialog(RedeemVoucherActivity.this, "E-Voucher Setup",
                    "We will now redirect you to V-aap to complete your e-voucher setup.", "OKAY", "Start vapp");
            dialog.show();

        }

        @Override
        public void a(d_2 e) {

            ServerError error = SdkUtil.buildServerError(RedeemVoucherActivity.this, e);
            dismissProgressDialog();

            // A "Profile not found" message is the only failure that opens
            // VappRegistrationActivity, with request code 321, which onActivityResult turns into a
            // redemption; any other failure shows a fixed error text, not the server message.
            if (error.getErrorMsg().contains("Profile not found")) {
                // if vapp user not registered, show the registration page
                Intent intent = new Intent(RedeemVoucherActivity.this, VappRegistrationActivity.class);
                startActivityForResult(intent, 321);
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
            } else {
                new ExpandableTextDialog(RedeemVoucherActivity.this, getString(R.string.title_server_error),
                        getString(R.string.server_error_msg_in_redeem_voucher)).show();
            }
        }
    }

    /**
     * Starts the V-aap profile lookup; unlike redeemVoucher, it goes through the application's
     * ensureSpiceManager and tags the request "SearchVappRequest".
     */
    public void searchVapp() {
        showProgressDialog("Loading...");

        // search vaap id info
        k_2 searchVaapRequest = new SearchVappRequest(this);
        searchVaapRequest.i = SdkUtil.createRetryPolicy();
        DataController app = (DataController) getApplicationContext();
        app.ensureSpiceManager().a(searchVaapRequest, "SearchVappRequest", -1L,
                new SearchVappCallback(this, "SearchVappRequest"));
    }

    /**
     * These static accessors let code holding an activity reference read amountText and call
     * redeemVoucher and updateRedeemButton.
     */
    public static TextView getAmountText(RedeemVoucherActivity activity) {
        return activity.amountText;
    }

    public static void callRedeemVoucher(RedeemVoucherActivity activity) {
        activity.redeemVoucher();
    }

    public static void callUpdateRedeemButton(RedeemVoucherActivity activity, int currentBalance, int targetPoints) {
        activity.updateRedeemButton(currentBalance, targetPoints);
    }

}
