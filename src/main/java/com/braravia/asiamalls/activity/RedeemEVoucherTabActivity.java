/*
 * Hosts a two-page pager of voucher screens, with redeem first and purchase second, and a sliding
 * tab strip bound to that pager. It can also hand the member's profile to a separate app. onCreate
 * builds both fragments, picks the starting tab from the isRedeem extra, and keeps redeemFragment
 * so refreshIfLoggedIn can update its points later. launchVaapApp chooses a package from the
 * flavor string resources, and launchVaapPackage either starts that app with profile extras or
 * opens its store listing. onActivityResult handles request code 800 with a confirmation and a
 * profile refetch, and request code 321 by launching the other app.
 */
package com.braravia.asiamalls.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TabHost;

import app.callbacks2.RedeemEVoucherRunnable;
import app.callbacks2.BaseActivity;
import app.ui.adapters.TitledPagerAdapter;
import app.screens.VoucherPurchaseFragment;
import app.screens.RedeemVoucherFragment;
import app.util.AppUtils;
import app.dialog2.ExpandableTextDialog;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Profile;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import sg.com.asiamalls.android.R;

public class RedeemEVoucherTabActivity extends BaseActivity implements
        TabHost.OnTabChangeListener {

    private ArrayList<Fragment> fragments;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Set from the isRedeem intent extra; false, the default, makes onCreate switch to the
     * purchase tab.
     */
    private boolean redeemRequested;
    /**
     * Raised by onCreate and launchVaapPackage and cleared in every onResume; nothing else in this
     * class reads it.
     */
    private boolean vaapLaunched = false;
    private TitledPagerAdapter pagerAdapter;
    /**
     * Kept apart from the fragments list so refreshIfLoggedIn can reach the redeem page directly;
     * it is assigned in onCreate.
     */
    private RedeemVoucherFragment redeemFragment;

    /**
     * Static entry point for a points refresh; the instance must have finished onCreate, because
     * redeemFragment is assigned there.
     */
    public static void refreshRedeemTab(RedeemEVoucherTabActivity fragment){
        fragment.refreshIfLoggedIn();
    }

    /**
     * Updates the points display only when AppUtils returns a stored profile, so a logged-out user
     * sees no change.
     */
    private void refreshIfLoggedIn(){
        Profile member = AppUtils.getProfile(this);
        if(member != null) {
            redeemFragment.showPointsBalance();
        }
    }

    /**
     * Tests the staging, dev and prod flavor string resources in turn against the literal
     * productionDisableTest, and the first match picks the package. Staging and dev both map to
     * the dev package. If none of the three resources holds that value, nothing is launched.
     */
    public void launchVaapApp() {
        String strProductFlavor = getString(R.string.product_flavor_staging);
        if ("productionDisableTest".equals(strProductFlavor)) {
            launchVaapPackage(this, "sg.com.wind.vaap.dev");
        } else if ("productionDisableTest".equals(getString(R.string.product_flavor_dev))) {
            launchVaapPackage(this, "sg.com.wind.vaap.dev");
        } else if ("productionDisableTest".equals(getString(R.string.product_flavor_prod))) {
            launchVaapPackage(this, "sg.com.wind.vaap");
        }
    }

    public void launchVaapPackage(Context context, String packageName) {
        // create an intent to launch the Vaap app
        PackageManager manager = context.getPackageManager();
        // Returns null when the package has no launchable activity on this device, which sends
        // control to the store branch below.
        Intent i = manager.getLaunchIntentForPackage(packageName);

        if (i != null) {
            // Lets the launch work when context is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Profile profile = AppUtils.getProfile(context);

            // Profile fields and fixed codes are passed to the target app as string extras; this
            // step expects a stored profile for the member.
            Bundle extras = new Bundle();
            extras.putString("from", "vaap_launcher");
            extras.putString("mediacode", "AMperkz");
            extras.putString("identifier", profile.getNric());  //nric
            extras.putString("mobile_number", profile.getMobileNo());
            extras.putString("country_code", "65");
            extras.putString("first_name", profile.getFirstName());
            extras.putString("last_name", profile.getLastName());
            extras.putString("DOB",profile.getBirthday());
            extras.putString("email", profile.getEmail());
            extras.putString("gender_code", profile.getGender());
            extras.putString("merchant_code", "AMM");
            extras.putString("tab", "discover");

            // Set just before the other app starts; onResume clears it when the user comes back.
            vaapLaunched = true;

            i.putExtras(extras);
            context.startActivity(i);
        } else {
            // Vaap app not installed: open its store page instead
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=" + packageName));
            try {
                // If no app handles the market link, the exception is caught and the user stays on
                // this screen.
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can handle the market link on this device.
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 800: on success, show the redeemed dialog and then refetch the member
        // profile so the balance reflects the redemption.
        if(requestCode == 800){
            if(resultCode == RESULT_OK){
                ExpandableTextDialog dialog = new ExpandableTextDialog(this,
                        getResources().getString(R.string.dialog_title_voucher_redeemed),
                        getResources().getString(R.string.dialog_msg_voucher_redeemed));
                dialog.show();
                fetchProfile(this);
            }
        }

        // Request code 321: on success, log the registration, close any progress dialog and go
        // straight on to launchVaapApp.
        if(requestCode == 321){
            if(resultCode == RESULT_OK){
                logAnalyticsEvent("AMperkz", "AMperkz - Registered Vaap", false);
                dismissProgressDialog();
                launchVaapApp();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.redeem_e_voucher_activity);

        setupToolbar("E-Vouchers");
        setBackNavigationEnabled(true);


        // The extra is read only when present, so redeemRequested stays false without it.
        if(getIntent() != null && getIntent().hasExtra("isRedeem")){
            redeemRequested = getIntent().getBooleanExtra("isRedeem",false);
        }

        tabLayout = (SlidingTabLayout)findViewById(R.id.redeem_tab_layout);
        tabLayout.setSnapOnTabClick(true);
        viewPager = (ViewPager)findViewById(R.id.redeem_view_pager);

        // The flag is also raised here; the onResume that follows onCreate clears it at once.
        vaapLaunched = true;

        // Tab titles in pager order: index 0 is the redeem page and index 1 the purchase page,
        // which matches the order the fragments are added below.
        String[] pageViewMode = {"REDEEM","PURCHASE"};

        fragments = new ArrayList<>();

        redeemFragment = new RedeemVoucherFragment();
        fragments.add(redeemFragment);

        VoucherPurchaseFragment purchaseFragment = new VoucherPurchaseFragment();
        fragments.add(purchaseFragment);

        pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager(),this,pageViewMode,fragments);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 with two pages keeps both fragments alive as the user swipes.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);

        pagerAdapter.notifyDataSetChanged();

        // The pager opens on index 0, the redeem page, so only the non-redeem case needs an
        // explicit switch to tab 1.
        if(!redeemRequested){
            tabLayout.setCurrentTab(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(vaapLaunched) {
            vaapLaunched = false;
        }
    }

    /**
     * Asks the application-level DataController to reload the member profile, with a
     * RedeemEVoucherRunnable bound to this activity as the completion callback.
     */
    public void fetchProfile(Context context){
        RedeemEVoucherRunnable refreshCallback = new RedeemEVoucherRunnable(this);
        DataController dataController = (DataController)this.getApplicationContext();
        dataController.fetchMemberProfile(refreshCallback);
    }

    /**
     * Required by TabHost.OnTabChangeListener; page switching is driven by the SlidingTabLayout
     * bound to the pager in onCreate.
     */
    @Override
    public void onTabChanged(String tabId) {
    }
}
