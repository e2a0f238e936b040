/*
 * Shows one voucher, passed as a JSON string in the intent extra "voucher", lets the user change
 * the quantity, and starts the redeem flow through a separate companion app. The quantity icons,
 * the terms text and the redeem button each get a listener object built from this activity. The
 * static helpers updateRedeemButton and getAmountText give outside code access to the button state
 * and the quantity view. requestVappSearch runs a search request whose callback either confirms
 * with a dialog or opens VappRegistrationActivity under request code 321. A successful return from
 * that activity leads to launchVapp, which picks a package name and hands it to launchPackage.
 */
package com.braravia.asiamalls.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.callbacks2.DecreaseVoucherQuantityListener;
import app.callbacks2.IncreaseVoucherQuantityListener;
import app.callbacks2.PurchaseVoucherTermsClickListener;
import app.callbacks2.VaapVerifyClickListener;
import app.callbacks2.VoucherOutletSpan;
import app.api.request.SearchVappRequest;
import app.util.AppUtils;
import app.dialog2.ActionAlertDialog;
import app.dialog2.ExpandableTextDialog;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class PurchaseVoucherActivity extends BaseActivity {


    /**
     * Filled in onCreate from the intent JSON, so it is non-null once onCreate has run.
     */
    public Voucher voucher;

    public TextView mallText;
    public TextView descText;
    public TextView disclaimerText;
    public TextView amountText;
    public TextView termsAndConditionsText;
    public TextView termText;
    public LinearLayout extraTermsLayout;

    public Button redeemButton;

    public boolean launchingVapp = false;

    /**
     * Built once with the activity; onCreate attaches it to part of the disclaimer text.
     */
    public final ClickableSpan disclaimerSpan = new VoucherOutletSpan(PurchaseVoucherActivity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voucher_purchase_details_activity);
        setAnalyticsScreen(getString(R.string.page_purchase_voucher));
        setupToolbar("Purchase E-Voucher");
        // The launching intent must carry extras with a "voucher" JSON string, or this line fails
        // before any view is set up.
        String v = getIntent().getExtras().getString("voucher");
        voucher = new Gson().fromJson(v, Voucher.class);
        setBackNavigationEnabled(true);
        // The points string must parse as an integer, or Integer.valueOf throws
        // NumberFormatException. The result is the per-item cost given to both quantity listeners.
        int perItemPoints = Integer.valueOf(voucher.getPoints());

        TextView titileText = (TextView) findViewById(R.id.txt_title);
        TextView pointsText = (TextView) findViewById(R.id.txt_points);
        ImageView decreaseIcon = (ImageView) findViewById(R.id.icon_decrease);
        ImageView increaseIcon = (ImageView) findViewById(R.id.icon_increase);
        TextView totalPointsRequiredText = (TextView) findViewById(R.id.txt_points_required);
        TextView yourTotalPointsText = (TextView) findViewById(R.id.txt_user_current_total_points);


        mallText = (TextView) findViewById(R.id.mall_text);
        descText = (TextView) findViewById(R.id.desc_text);
        disclaimerText = (TextView) findViewById(R.id.disclaimer_text);
        termText = (TextView) findViewById(R.id.txt_term);
        extraTermsLayout = (LinearLayout) findViewById(R.id.layout_extra_term);

        // setSpan makes characters 38 up to 75 (end exclusive) of the resource string clickable.
        // It throws IndexOutOfBoundsException if the string is shorter than 75 characters.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.redeem_voucher_disclaimer_3));
        builder.setSpan(disclaimerSpan, 38, 75, 0);
        // Without LinkMovementMethod, taps on the ClickableSpan would not reach it.
        disclaimerText.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimerText.setText(builder, TextView.BufferType.SPANNABLE);

        mallText.setText(voucher.getLocation());
        descText.setText(voucher.getDescription());

        amountText = (TextView) findViewById(R.id.txt_amount);
        redeemButton = (Button) findViewById(R.id.btn_redeem);
        termsAndConditionsText = (TextView) findViewById(R.id.txt_terms_and_conditions);

        String title = voucher.getTitle();
        // Despite the variable name, the price line shows the cash value with a dollar sign, so
        // cash "10" displays as $10.
        String points = voucher.getCash();
        titileText.setText(title);
        pointsText.setText("$" + points);

        // Only a null terms value hides the extra terms block; an empty string still shows it.
        if (voucher.getTerms() != null) {
            extraTermsLayout.setVisibility(View.VISIBLE);
            extraTermsLayout.setVisibility(View.VISIBLE);
            termText.setText(voucher.getTerms());
        } else {
            extraTermsLayout.setVisibility(View.GONE);
        }

        // Quantity starts at 1, so the required points start equal to the per-item points.
        final String amount = "1";
        amountText.setText(amount);
        totalPointsRequiredText.setText(voucher.getPoints());

        // The profile can be null. The balance text then keeps its layout default, and null is
        // still passed to the quantity and redeem listeners.
        Profile profile = AppUtils.getProfile(PurchaseVoucherActivity.this);
        if (profile != null) {
            yourTotalPointsText.setText(String.format("You have %1$s points", AppUtils.formatInteger(profile.getPointsBalance())));
        }

        decreaseIcon.setOnClickListener(new DecreaseVoucherQuantityListener(this, perItemPoints, totalPointsRequiredText, profile));
        increaseIcon.setOnClickListener(new IncreaseVoucherQuantityListener(this, perItemPoints, totalPointsRequiredText, profile));

        termsAndConditionsText.setOnClickListener(new PurchaseVoucherTermsClickListener(PurchaseVoucherActivity.this));
        redeemButton.setOnClickListener(new VaapVerifyClickListener(PurchaseVoucherActivity.this, profile));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (launchingVapp) {
            launchingVapp = false;
        }
    }

    /**
     * The button is enabled when the balance covers the requirement, equality included. For
     * example, balance 600 with 600 required enables the gold button, and balance 500 with 600
     * required gives the grey, disabled one.
     */
    public static void updateRedeemButton(PurchaseVoucherActivity self, final int pointsBalance, int requiredPoints) {
        boolean enabled = pointsBalance >= requiredPoints;

        self.redeemButton.setEnabled(enabled);
        if (enabled) {
            self.redeemButton.setBackground(self.getResources().getDrawable(R.drawable.rounded_corner_gold_button));
        } else {
            self.redeemButton.setBackground(self.getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
        }
    }


    /**
     * Both constructor arguments are ignored. a(Object) handles the success path and a(d_2) the
     * failure path.
     */
    private class SearchVappCallback implements c.s.a.a.e.b.c_2 {

        public SearchVappCallback(Context context, String key) {
        }

        @Override
        public void a(Object o) {
            APIResponse apiResponse = (APIResponse) o;
            PurchaseVoucherActivity.this.logAnalyticsEvent("AMperkz", "AMperkz - Registered Vapp", false);
            dismissProgressDialog();
            // After a successful search, the user only sees a confirmation dialog; nothing is
            // launched from here.
            new ActionAlertDialog(PurchaseVoucherActivity.this,
                    "E-Voucher Setup", "We will now redirect you to V-aap to complete your e-voucher setup.", "OKAY", "Start vapp").show();
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 ex) {
            ServerError error = SdkUtil.buildServerError(PurchaseVoucherActivity.this, ex);
            dismissProgressDialog();
            // The branch is chosen by a substring match on the server's message text, so any
            // change to that wording sends the user to the generic error dialog instead.
            if (error.getErrorMsg().contains("Profile not found")) {
                Intent intent = new Intent(PurchaseVoucherActivity.this, VappRegistrationActivity.class);
                // Request code 321 must match the check in onActivityResult for the app to launch
                // after registration.
                startActivityForResult(intent, 321);
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
            } else {

                new ExpandableTextDialog(PurchaseVoucherActivity.this, PurchaseVoucherActivity.this.getString(R.string.title_server_error),
                        getString(R.string.server_error_msg_in_redeem_voucher)).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed registration leaves the user on this screen with no launch.
        if (requestCode == 321 && resultCode == Activity.RESULT_OK) {
            dismissProgressDialog();
            launchVapp();
        }
    }

    public void requestVappSearch() {
        showProgressDialog("Loading...");
        c.s.a.a.e.k_2 request = new SearchVappRequest(PurchaseVoucherActivity.this);
        // The retry policy must be set before the request is submitted in the next steps.
        request.i = SdkUtil.createRetryPolicy();
        DataController application = (DataController) getApplicationContext();
        // The request is submitted through the application-wide manager, keyed
        // "SearchVappRequest", and its result goes to SearchVappCallback.
        application.ensureSpiceManager().a(request, "SearchVappRequest", -1L, new SearchVappCallback(PurchaseVoucherActivity.this, "SearchVappRequest"));
    }

    public void launchVapp() {
        final String packageName;
        // The package is chosen by comparing flavor string resources with "productionDisableTest".
        // A staging or dev match picks the dev package, a prod match picks the production one, and
        // with no match nothing is launched.
        if ("productionDisableTest".equals(getString(R.string.product_flavor_staging)) || "productionDisableTest".equals(getString(R.string.product_flavor_dev))) {
            packageName = "sg.com.wind.vaap.dev";
            launchPackage(PurchaseVoucherActivity.this, packageName);
        } else if ("productionDisableTest".equals(getString(R.string.product_flavor_prod))) {
            packageName = "sg.com.wind.vaap";
            launchPackage(PurchaseVoucherActivity.this, packageName);
        }
    }

    public void launchPackage(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, which sends control to the store fallback.
        Intent launch = pm.getLaunchIntentForPackage(packageName);
        if (launch != null) {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a Context that is not an Activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // A stored profile is required here; its fields fill the extras read by the launched
            // app.
            Profile pr = AppUtils.getProfile(context);
            Bundle bundle = new Bundle();
            bundle.putString("from", "vaap_launcher");
            bundle.putString("mediacode", "AMperkz");
            bundle.putString("identifier", pr.getNric());
            bundle.putString("mobile_number", pr.getMobileNo());
            bundle.putString("country_code", "65");
            bundle.putString("first_name", pr.getFirstName());
            bundle.putString("last_name", pr.getLastName());
            bundle.putString("DOB", pr.getBirthday());
            bundle.putString("email", pr.getEmail());
            bundle.putString("gender_code", pr.getGender());
            bundle.putString("merchant_code", "AMM");
            bundle.putString("tab", "discover");
            // Set just before the launch; onResume clears it when the user comes back.
            launchingVapp = true;
            launch.putExtras(bundle);
            context.startActivity(launch);
        } else {
            // App not installed: open its store page instead
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The market scheme is served by an installed store app. If none exists, the exception
            // is swallowed and the tap does nothing.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can handle the market link on this device.
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The back event is logged after super.onBackPressed() has started finishing the activity.
        super.onBackPressed();
        logAnalyticsEvent("Redeem Voucher", "Redeem Voucher - Tap On Back", false);
    }

    /**
     * Static accessor so outside code, such as the quantity listeners, can read or update the
     * quantity view.
     */
    public static TextView getAmountText(PurchaseVoucherActivity activity) {
        return activity.amountText;
    }
}
