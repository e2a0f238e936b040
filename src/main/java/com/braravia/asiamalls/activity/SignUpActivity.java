/*
 * Runs a four-step sign-up flow in a NonSwipeableViewPager: contact details, mobile verification,
 * further info and password, each shown from a SignUpSection title and description. The activity
 * stores itself in the static instance field and owns the Profile that the steps fill in. Page
 * changes are driven from code. goToNextPage moves forward, and onBackPressed steps back or leaves
 * the screen. On the first page, onDataRefreshed copies the contact form into the profile before
 * advancing. The back-click and page-change listeners are built with this activity so they can
 * call back into it.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import app.callbacks2.BaseActivity;
import app.callbacks2.SignUpBackClickListener;
import app.callbacks2.SignUpPageChangeListener;
import app.dialog.SingleButtonDialog;
import app.screens.SignUpContactFragment;
import app.ui.adapters.SignUpPagerAdapter;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.SignUpSection;
import com.braravia.asiamalls.widget.CirclePageIndicator;
import com.braravia.asiamalls.widget.NonSwipeableViewPager;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class SignUpActivity extends BaseActivity
{

    public ImageView backButton;
    public SignUpPagerAdapter pagerAdapter;
    public CirclePageIndicator pageIndicator;

    public NonSwipeableViewPager viewPager;
    /**
     * Set in onCreate and cleared in onDestroy, which lets other classes reach the live sign-up
     * screen.
     */
    public static SignUpActivity instance;
    /**
     * A fresh, empty Profile is created on every onCreate and is filled from the contact page in
     * onDataRefreshed.
     */
    public Profile profile;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);



        instance = this;

        setAnalyticsScreen(getString(R.string.page_signup));
        setContentView(R.layout.sign_up_activity);

        if (instance.getIntent() != null && instance.getIntent().getExtras() != null)
        {
            instance.getIntent().getBooleanExtra("isEvoucher", false);
        }


        profile = new Profile();


        // Bind the header components
        final ImageView bgAdvertView = (ImageView) findViewById(R.id.img_bg_advert);
        viewPager = (NonSwipeableViewPager) findViewById(R.id.sign_up_section_view_pager);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.circle_pager_indicator);
        backButton = (ImageView) findViewById(R.id.img_back);

        bgAdvertView.setImageResource(R.drawable.img_bg_login);
        backButton.setOnClickListener(new SignUpBackClickListener(instance));


        // Setup the page adapter
        final List<SignUpSection> signUpSections = new ArrayList<>();
        signUpSections.add(new SignUpSection(getString(R.string.sign_up_contact_section_title), getString(R.string.sign_up_contact_section_desc)));

        signUpSections.add(new SignUpSection(getString(R.string.mobile_verification_title), getString(R.string.sign_up_mobile_verification_desc)));

        signUpSections.add(new SignUpSection(getString(R.string.sign_up_further_info_section_title), getString(R.string.sign_up_further_info_section_desc)));

        signUpSections.add(new SignUpSection(getString(R.string.sign_up_password_section_title), getString(R.string.sign_up_password_section_desc)));

        pagerAdapter = new SignUpPagerAdapter(getSupportFragmentManager(), signUpSections);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        // The offscreen limit equals the section count (4), so every page's view stays attached.
        // This matters because goToNextPage uses the pager's child-view count as the number of
        // pages.
        viewPager.setOffscreenPageLimit(signUpSections.size());
        pageIndicator.setViewPager(viewPager);


        showBackButton(0);
        pageIndicator.setOnPageChangeListener(new SignUpPageChangeListener(this));
    }


    @Override
    public void onDestroy()
    {
        // The identity check stops the destruction of an older SignUpActivity from clearing a
        // reference that already points to a newer one.
        if (instance == this)
        {
            instance = null;
        }
        super.onDestroy();
    }


    @Override
    public void onTextChanged(String message)
    {
        // Shows the message in a one-button dialog, titled with the error label and closed by an
        // OK action.
        new SingleButtonDialog(this, getString(R.string.label_error), message, getString(R.string.dialog_action_ok), false, null).show();
    }

    private void showBackButton(int position)
    {
        backButton.setVisibility(View.VISIBLE);
    }

    /**
     * Static wrapper that gives other classes access to the private showBackButton.
     */
    public static void showBackButtonOf(SignUpActivity activity, int index)
    {
        activity.showBackButton(index);
    }

    /**
     * Moves forward one page with animation unless the current page is the last attached child.
     * With four attached pages, index 1 moves to 2, while index 3 stays where it is.
     */
    public void goToNextPage()
    {

        int totalPages = viewPager.getChildCount();
        int thisPage = viewPager.getCurrentItem();

        if (thisPage < totalPages - 1)
        {
            viewPager.setCurrentItem(thisPage + 1, true);
        }
    }

    /**
     * Despite its name, totalPages holds the current page index. Index 0 falls back to the default
     * back handling. Index 2 jumps straight to 0, passing over index 1. Any other index moves back
     * by one, so 3 goes to 2 and 1 goes to 0.
     */
    @Override
    public void onBackPressed()
    {
        int totalPages = viewPager.getCurrentItem();

        if (totalPages == 0)
        {
            super.onBackPressed();
        }
        else if (totalPages == 2)
        {
            viewPager.setCurrentItem(0, true);
        }
        else
        {
            viewPager.setCurrentItem(totalPages - 1, true);
        }
    }

    @Override
    public void onDataRefreshed()
    {
        int totalPages = viewPager.getCurrentItem();

        // Acts only while the pager is on page 0. It copies the contact fragment's trimmed first
        // name, last name, email and mobile number, plus both opt-in switches as "1" or "0", into
        // the profile of the fragment's activity. It then advances the pager.
        if (totalPages == 0)
        {
            SignUpContactFragment signUpContactFragment = (SignUpContactFragment) pagerAdapter.getItem(0);

            // Fields are read only while the fragment is attached. The page still advances when it
            // is not, and the profile is left unchanged.
            if (signUpContactFragment.isAdded())
            {
                ((SignUpActivity) signUpContactFragment.activity).profile.setFirstName(signUpContactFragment.firstNameField.getText().toString().trim());
                ((SignUpActivity) signUpContactFragment.activity).profile.setLastName(signUpContactFragment.lastNameField.getText().toString().trim());
                ((SignUpActivity) signUpContactFragment.activity).profile.setEmail(signUpContactFragment.emailField.getText().toString().trim());
                ((SignUpActivity) signUpContactFragment.activity).profile.setMobileNo(signUpContactFragment.mobileField.getText().toString().trim());
                ((SignUpActivity) signUpContactFragment.activity).profile.setIsOptinEmail(signUpContactFragment.newsViaEmailButton.isChecked() ? "1" : "0");
                ((SignUpActivity) signUpContactFragment.activity).profile.setIsOptinSms(signUpContactFragment.newsViaMobileButton.isChecked() ? "1" : "0");
            }
            ((SignUpActivity) signUpContactFragment.activity).goToNextPage();
        }
    }
}
