/*
 * Shows one of two list fragments, chosen by the fragment extra at start and by the menu
 * afterwards, and puts a remote search in front of the redeem list. The redeem menu runs
 * searchVapp, whose callback shows the redeem fragment on success or, for a Profile not found
 * error, opens registration. A registration that returns OK under vappRequestCode also shows that
 * fragment. onActivityResult also handles request code 800 by confirming the redemption and
 * refetching the profile, and back always finishes with RESULT_OK.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import app.tracking.SdkUtil;
import app.callbacks2.RedeemListRefreshRunnable;
import app.callbacks2.BaseActivity;
import app.screens.VoucherListFragment;
import app.screens.RedeemListFragment;
import app.api.request.SearchVappRequest;
import app.util.AppUtils;
import app.dialog2.ExpandableTextDialog;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;

import sg.com.asiamalls.android.R;

public class RedeemListActivity extends BaseActivity {

    /**
     * Intent extra key whose value must be one of the two tags below; onCreate reads it.
     */
    public static String fragmentKey = "fragment";
    public static String voucherFragmentTag = "voucher fragment";
    public static String redeemFragmentTag = "redeem fragment";
    /**
     * Request code for the registration screen, matched in onActivityResult.
     */
    public static int vappRequestCode = 309;

    /**
     * Field names and types are crossed: voucherFragment holds a RedeemListFragment shown for
     * voucherFragmentTag, and redeemFragment holds a VoucherListFragment shown for
     * redeemFragmentTag.
     */
    private RedeemListFragment voucherFragment;
    private VoucherListFragment redeemFragment;

    public static void refreshRedeemList(RedeemListActivity fragment){
        fragment.refreshIfLoggedIn();
    }

    /**
     * Uses redeemFragment, which is only assigned once the redeem tag has been shown.
     */
    private void refreshIfLoggedIn(){
        Profile member = AppUtils.getProfile(this);
        if(member != null) {
            redeemFragment.showPoints();
        }
    }

    /**
     * Each call builds a new fragment and stores it in the matching field, and a tag matching
     * neither does nothing; contentEquals needs a non-null tag.
     */
    private void showFragment(String fragmentType) {
        if (fragmentType.contentEquals(this.voucherFragmentTag)) {
            voucherFragment = new RedeemListFragment(false);
            B fragTransaction=c().a();
            fragTransaction.b(R.id.main_content, voucherFragment);
            fragTransaction.a();
        } else if (fragmentType.contentEquals(this.redeemFragmentTag)) {
            redeemFragment = new VoucherListFragment(false);
            B fragTransaction = c().a();
            fragTransaction.b(R.id.main_content, redeemFragment);
            fragTransaction.a();
        }
    }

    public void setToolbarTitle(String title){
        TextView titleText = (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
        titleText.setText(title);
    }

    public void searchVapp() {
        // The progress dialog opened here is closed by VappSearchCallback in both the success and
        // the error path.
        showProgressDialog("Loading...");

        SearchVappRequest request = new SearchVappRequest(this);
        // The retry policy comes from SdkUtil; the request is then passed to the application's
        // ensureSpiceManager result together with VappSearchCallback.
        request.i = SdkUtil.createRetryPolicy();

        DataController application = (DataController)this.getApplicationContext();
        application.ensureSpiceManager().a(request, "SearchVappRequest", -1l, new VappSearchCallback(this));
    }


    private class VappSearchCallback implements c_2 {


        public VappSearchCallback(Context context) {
        }

        @Override
        public void a(Object response) {
            dismissProgressDialog();
            showFragment(redeemFragmentTag);
        }

        @Override
        public void a(d_2 apiException) {
            // The branch below depends only on the error text, so registration opens only when the
            // server message contains Profile not found.
            ServerError error = SdkUtil.buildServerError(RedeemListActivity.this, apiException);
            dismissProgressDialog();

            // A missing Vaap profile sends the user to registration first
            if(error.getErrorMsg().contains("Profile not found")){
                Intent i = new Intent (RedeemListActivity.this, VappRegistrationActivity.class);
                startActivityForResult(i, vappRequestCode);
                overridePendingTransition(R.anim.slide_up, R.anim.stay);
            } else {
                new ExpandableTextDialog(RedeemListActivity.this, RedeemListActivity.this.getString(R.string.title_server_error),
                        error.getErrorMsg()).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 800){
            if(resultCode == RESULT_OK){
                ExpandableTextDialog dialog = new ExpandableTextDialog(this,
                                getResources().getString(R.string.dialog_title_voucher_redeemed),
                                getResources().getString(R.string.dialog_msg_voucher_redeemed));
                dialog.show();
                fetchProfile(this);
            }
        }

        // After a successful registration the redeem fragment is shown directly, without repeating
        // the search.
        if(requestCode == vappRequestCode){
            if(resultCode == RESULT_OK){
                logAnalyticsEvent("AMperkz", "AMperkz - Registered Vaap", false);
                showFragment(redeemFragmentTag);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.voucher_list_activity);

        setupToolbar(getString(R.string.page_title_redeem));
        setBackNavigationEnabled(true);

        // Expects the launching intent to carry extras that include the fragment key.
        Bundle extra = getIntent().getExtras();
        String fragmentTag = extra.getString(fragmentKey);
        showFragment(fragmentTag);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both results are discarded; no menu is inflated here
        getMenuInflater();
        c().a(R.id.main_content);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The redeem item runs the search instead of showing its fragment at once; the voucher
        // item shows its fragment and then falls through to super.
        if (id == R.id.redeem_menu) {
            searchVapp();
            return true;
        } else if (id == R.id.voucher_menu) {
            showFragment(voucherFragmentTag);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Refreshes the profile after a redemption, with a RedeemListRefreshRunnable bound to this
     * activity as the callback.
     */
    public void fetchProfile(Context context){
        RedeemListRefreshRunnable refreshCallback = new RedeemListRefreshRunnable(this);
        DataController dataController = (DataController)this.getApplicationContext();
        dataController.fetchMemberProfile(refreshCallback);
    }

    @Override
    public void onBackPressed() {

        // Always reports RESULT_OK to the caller and finishes with a left-to-right transition
        // instead of the default back handling.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
