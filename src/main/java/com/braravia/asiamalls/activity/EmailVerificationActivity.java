/*
 * Lets the user enter an email address and send it with the session token of the Profile passed in
 * the "extra_profile" extra. onCreate clears DataController.initialized, shows a one-button dialog
 * built from the mobile_update_success strings, and wires EmailVerificationTextWatcher and
 * EmailVerificationNextClickListener to the email field and the submit label. The static helpers
 * switch that label between skip, submit and disabled states. submitEmail hands the update call to
 * EmailVerificationCallback.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.EmailVerificationTextWatcher;
import app.callbacks2.EmailVerificationNextClickListener;
import app.callbacks2.EmailVerificationCallback;
import app.dialog.SingleButtonDialog;
import app.util.ApiRequests;
import common.helper.AuthHeaderBuilder;
import h.D;
import h.f_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Profile;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class EmailVerificationActivity extends BaseActivity {

    public EditText emailEditText;
    public TextView submitTextView;
    public Profile profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_email_verification);
        getWindow().setBackgroundDrawableResource(R.drawable.img_bg_login);

        Gson gson = new Gson();
        // The parsed profile supplies the session token that submitEmail sends, so this extra must
        // hold Profile JSON containing that token.
        profile = gson.fromJson(getStringExtraOrEmpty(getIntent(), "extra_profile"), Profile.class);

        // The static DataController.initialized flag is reset each time this screen is created.
        DataController.initialized = false;

        // onCreate runs again when the activity is recreated, so this dialog is shown on every
        // creation, not only on the first.
        SingleButtonDialog dlg = new SingleButtonDialog(this, getString(R.string.mobile_update_success_title_dialog), getString(R.string.mobile_update_success_desc_dialog), getString(R.string.dialog_action_ok), false, null);
        dlg.show();

        // components
        emailEditText = (EditText) findViewById(R.id.mEmailET);
        submitTextView = (TextView) findViewById(R.id.mSubmitTV);

        emailEditText.addTextChangedListener(new EmailVerificationTextWatcher(EmailVerificationActivity.this));
        submitTextView.setOnClickListener(new EmailVerificationNextClickListener(EmailVerificationActivity.this));
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(MainActivity.EXTRA_MOBILE_LOGIN_REMINDER, false);
        // The reminder flag is set to false and the result to RESULT_OK before super.onBackPressed
        // finishes the activity, so the caller always sees a normal return when the user presses
        // back.
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    public static EditText getEmailEditText(EmailVerificationActivity instance) {
        return instance.emailEditText;
    }

    /**
     * showSkipButton and showSubmitButton differ only in their label; both enable the view with
     * white text. disableSubmitButton keeps the submit label but disables the view and uses the
     * unselected-tab colour.
     */
    public static void showSkipButton(EmailVerificationActivity instance) {
        instance.submitTextView.setText(instance.getString(R.string.label_skip));
        instance.submitTextView.setEnabled(true);
        AuthHeaderBuilder.setTextColor(instance, R.color.colorWhiteText, instance.submitTextView);
    }

    public static void showSubmitButton(EmailVerificationActivity instance) {
        instance.submitTextView.setText(instance.getString(R.string.label_submit));
        instance.submitTextView.setEnabled(true);
        AuthHeaderBuilder.setTextColor(instance, R.color.colorWhiteText, instance.submitTextView);
    }

    public static void disableSubmitButton(EmailVerificationActivity instance) {
        instance.submitTextView.setText(instance.getString(R.string.label_submit));
        instance.submitTextView.setEnabled(false);
        AuthHeaderBuilder.setTextColor(instance, R.color.tab_unselected_text, instance.submitTextView);
    }

    public static void submitEmail(EmailVerificationActivity instance) {
        // The email is read untrimmed and sent with the profile's session token through
        // ApiRequests.postUpdateEmailRequest, wrapped by AuthHeaderBuilder.withProgress using the
        // loading message.
        f_2 call = AuthHeaderBuilder.withProgress(instance, R.string.msg_progress_loading)
                .a(ApiRequests.postUpdateEmailRequest(instance, instance.emailEditText.getText().toString(), instance.profile.getSessionToken()));
        EmailVerificationCallback callback = new EmailVerificationCallback(instance);
        ((D) call).a(callback);
    }
}
