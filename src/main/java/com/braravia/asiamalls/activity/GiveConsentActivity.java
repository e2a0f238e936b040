/*
 * Shows a transfer notice whose description has several fixed phrases set in a bold font. The
 * layout changes with a transition phase read from AppUtils: phases 2 and 3 disable back
 * navigation and change or hide the "do this later" row. Two click listeners get this activity and
 * use the accessors here. navigateAfterConsent opens the main screen if a profile is stored and
 * the sign-in screen if not. Pressing back saves the current date in shared preferences and then
 * closes with a slide-down animation.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog2.TypefaceSpan;
import app.callbacks2.BaseActivity;
import app.callbacks2.ConsentClickListener;
import app.callbacks2.ConsentLinkClickListener;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Profile;

import java.util.Calendar;

import sg.com.asiamalls.android.R;

public class GiveConsentActivity extends BaseActivity {

    public TextView contentDescTextView;
    public TextView giveConsentTextView;
    public TextView doThisLaterTextView;
    public LinearLayout doThisLaterLayout;

    // Current transition phase
    public int consentStatus = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_give_consent);
        setupToolbar("Transfer Notice");
        setToolbarNavigation(true, R.mipmap.img_icon_close);

        consentStatus = AppUtils.getTransitionPhase(this);

        doThisLaterLayout = (LinearLayout) findViewById(R.id.transition_do_this_later_ll);
        contentDescTextView = (TextView) findViewById(R.id.transition_content_desc_tv);
        giveConsentTextView = (TextView) findViewById(R.id.transition_give_consent_tv);
        doThisLaterTextView = (TextView) findViewById(R.id.transition_do_this_later_tv);

        giveConsentTextView.setOnClickListener(new ConsentLinkClickListener(this));
        doThisLaterTextView.setOnClickListener(new ConsentClickListener(this));

        // This must run after the views are looked up, because it changes doThisLaterLayout and
        // doThisLaterTextView.
        refreshConsentStatus();

        String text = getString(R.string.transition_content_desc);

        SpannableStringBuilder sb = new SpannableStringBuilder(text);

        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold.ttf");

        // Each of the four fixed phrases is bolded only if it appears in the string resource, and
        // only at its first occurrence. The span runs from indexOf to indexOf plus the phrase
        // length, so a 27-character phrase at index 10 covers positions 10 to 37.
        if (text.contains("Thank you for your support.")) {
            int idx1 = text.indexOf("Thank you for your support.");
            int idx2 = idx1 + "Thank you for your support.".length();
            sb.setSpan(new TypefaceSpan(font), idx1, idx2, 0);
        }

        if (text.contains("14 September 2020")) {
            int idx1 = text.indexOf("14 September 2020");
            int idx2 = idx1 + "14 September 2020".length();
            sb.setSpan(new TypefaceSpan(font), idx1, idx2, 0);
        }

        if (text.contains("13 September 2020, 11:59pm")) {
            int idx1 = text.indexOf("13 September 2020, 11:59pm");
            int idx2 = idx1 + "13 September 2020, 11:59pm".length();
            sb.setSpan(new TypefaceSpan(font), idx1, idx2, 0);
        }

        if (text.contains("1 October 2020")) {
            int idx1 = text.indexOf("1 October 2020");
            int idx2 = idx1 + "1 October 2020".length();
            sb.setSpan(new TypefaceSpan(font), idx1, idx2, 0);
        }

        contentDescTextView.setText(sb);

    }


    public static int getConsentStatus(GiveConsentActivity giveConsentActivity) {
        return giveConsentActivity.consentStatus;
    }

    public static void navigateAfterConsent(GiveConsentActivity giveConsentActivity) {
        giveConsentActivity.navigateAfterConsent();
    }

    /**
     * The choice depends only on whether AppUtils returns a stored profile. Both branches use the
     * same enter/exit animation, and this activity is not finished here.
     */
    public final void navigateAfterConsent() {
        Profile p = AppUtils.getProfile(GiveConsentActivity.this);
        if (p != null) {
            startActivity(new Intent(GiveConsentActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        } else {
            startActivity(new Intent(GiveConsentActivity.this, SignInActivity.class));
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * The phase is read again so a change since onCreate is picked up. Phase 2 disables back and
     * shows the row with the "view my account" text, phase 3 disables back and hides the row, and
     * any other value (such as 1) leaves the views as they are.
     */
    public void refreshConsentStatus() {
        consentStatus = AppUtils.getTransitionPhase(this);
        Log.d("testing_givecon", String.valueOf(consentStatus));
        if (consentStatus == 2) {
            setBackNavigationEnabled(false);
            doThisLaterLayout.setVisibility(View.VISIBLE);
            doThisLaterTextView.setText(getString(R.string.transition_view_my_account));
        } else if (consentStatus == 3) {
            setBackNavigationEnabled(false);
            doThisLaterLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The current time is passed to D.a and saved under TRANSITION_POPUP_DATETIME in the
        // private ASIA_MALLS preferences. apply() writes in the background, so the commit does not
        // block closing.
        String todayDate = D.a(Calendar.getInstance().getTime());
        SharedPreferences.Editor editor = getSharedPreferences("ASIA_MALLS", MODE_PRIVATE).edit();
        editor.putString("TRANSITION_POPUP_DATETIME", todayDate);
        editor.apply();
        // super.onBackPressed is not called; finish closes the screen so the custom slide-down
        // animation can replace the default one.
        this.finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);

    }
}
