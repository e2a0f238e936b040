/*
 * Lets the user enter a new mobile number, either during sign-in or from settings, and hands it to
 * NewVerifyMobileActivity for verification. The "extra_page" extra picks the setup.
 * SignInActivity's simple name gives the sign-in layout, with a button, a back image and a profile
 * parsed from the "extra_profile" JSON. SettingsFragment's simple name gives the toolbar layout,
 * with a text watcher and a next label. submitMobileNumber sends the typed number with a session
 * token. onDataRefreshed opens the verification screen, onTextChanged shows a given message in an
 * error dialog, and a successful verification result is passed back to the caller before this
 * screen closes.
 */
package com.braravia.asiamalls.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.EditMobileBackClickListener;
import app.callbacks2.EditMobileClickListener;
import app.callbacks2.BaseActivity;
import app.callbacks2.MobileTextWatcher;
import app.callbacks2.EditMobileSubmitClickListener;
import app.dialog.SingleButtonDialog;
import app.screens.SettingsFragment;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Profile;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class EditMobileActivity extends BaseActivity {
    /**
     * Number field. Both layouts set it, each from a different view id.
     */
    public EditText phoneInput;
    /**
     * Set only in the settings layout, so it stays null in sign-in mode; likewise nextButton and
     * backButton stay null in settings mode.
     */
    public TextView nextText;

    /**
     * Request code for the verification screen, matched again in onActivityResult.
     */
    public static int requestCode = 9000;
    public static String pageExtraKey = "extra_page";
    public static String profileExtraKey = "extra_profile";

    /**
     * True only after the sign-in layout is set up. It decides the exit animation in
     * onBackPressed.
     */
    public boolean signInMode = false;
    public Button nextButton;
    public ImageView backButton;
    /**
     * Profile parsed from the JSON extra. It is set only in sign-in mode.
     */
    public Profile profile;

    public static void submitMobileNumber(EditMobileActivity activity) {
        Profile profile = activity.profile;
        // Uses the sign-in profile's token when there is one. Otherwise it falls back to the
        // profile from AppUtils.getProfile, which is always the case in settings mode, where
        // profile stays null.
        if (profile != null && profile.getSessionToken() != null) {
            activity.fetchWithProgressPair(activity, activity.phoneInput.getText().toString(),
                    activity.profile.getSessionToken());
        } else {
            activity.fetchWithProgressPair(activity, activity.phoneInput.getText().toString(),
                    AppUtils.getProfile(activity).getSessionToken());
        }
    }

    public static EditText getPhoneInput(EditMobileActivity activity) {
        return activity.phoneInput;
    }

    public static TextView getNextText(EditMobileActivity activity) {
        return activity.nextText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page value matching neither branch sets no layout and no listeners.
        if(getStringExtraOrEmpty(getIntent(), pageExtraKey).equals(SignInActivity.class.getSimpleName())) {
            setContentView(R.layout.activity_edit_mobile_sign_in);
            getWindow().setBackgroundDrawableResource(R.drawable.img_bg_login);

            profile = new Gson().fromJson(
                    getStringExtraOrEmpty(getIntent(), profileExtraKey), Profile.class);

            phoneInput = (EditText) findViewById(R.id.edit_txt_phone);
            nextButton = (Button) findViewById(R.id.btn_next);
            backButton = (ImageView) findViewById(R.id.img_back);

            // In this layout the next button is enabled from the start and given a white bordered
            // style.
            nextButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_transparent_white_bordered_button));
            nextButton.setTextColor(getResources().getColor(R.color.white));
            nextButton.setEnabled(true);
            nextButton.setOnClickListener(new EditMobileClickListener(this));
            backButton.setOnClickListener(new EditMobileBackClickListener(this));
            phoneInput.setText(profile.getMobileNo());

            signInMode = true;
            // Only the sign-in branch sets this shared DataController flag.
            DataController.initialized = true;
        }else if(getStringExtraOrEmpty(getIntent(), pageExtraKey).equals(SettingsFragment.class.getSimpleName())) {
            setContentView(R.layout.activity_edit_mobile);
            setupToolbar(getString(R.string.label_edit_mobile));
            setToolbarNavigation(true, R.mipmap.img_icon_close);

            nextText = (TextView) findViewById(R.id.next_textview);
            phoneInput = (EditText) findViewById(R.id.phone_edittext);

            phoneInput.addTextChangedListener(new MobileTextWatcher(this));

            nextText.setOnClickListener(new EditMobileSubmitClickListener(this));
        }
    }

    @Override
    public void onTextChanged(String text) {
        // The given text becomes the message of an error dialog with a single OK button.
        SingleButtonDialog dialog = new SingleButtonDialog(this, getString(R.string.label_error),
                text, getString(R.string.dialog_action_ok), false, null);
        dialog.show();
    }

    @Override
    public void onDataRefreshed() {
        Intent intent = new Intent();
        // Forwards the typed number, the page extra and the raw profile JSON, so the verification
        // screen runs in the same mode with the same profile as this one.
        intent.putExtra(NewVerifyMobileActivity.phoneExtra, phoneInput.getText().toString());
        intent.putExtra(NewVerifyMobileActivity.pageExtra, getStringExtraOrEmpty(getIntent(), pageExtraKey));
        intent.putExtra(NewVerifyMobileActivity.profileExtra, getStringExtraOrEmpty(getIntent(), profileExtraKey));
        startActivityWithExtrasForResult(this, NewVerifyMobileActivity.class, intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the verification screen is passed on, together with its data. Any
        // other result leaves this screen open.
        if(requestCode == EditMobileActivity.requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data);
                // Closing through onBackPressed keeps the exit animation consistent with the mode.
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Both branches go back, but only settings mode adds the slide-down exit animation.
        if(signInMode) {
            super.onBackPressed();
        }else {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }
    }

    public static Button getNextButton(EditMobileActivity o) { return o.nextButton; }
}
