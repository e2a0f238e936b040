/*
 * Verifies a user's mobile number with a one-time code, using one of two layouts chosen by the
 * "extra_page" extra: a sign-in flow with its own background, back button and submit button, or a
 * settings flow with a toolbar and a submit label. Both flows watch the code field and start a
 * countdown on a timer view, with a send or resend listener. Listeners and the API callback
 * receive the activity and reach its views and state through the static getters; sendCode posts
 * the OTP request with the profile's session token. continueAfterVerify either finishes with
 * RESULT_OK or chains to EmailVerificationActivity, whose OK result onActivityResult passes back
 * up.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.NewVerifyMobileDialogListener;
import app.callbacks2.VerifyBackListener;
import app.callbacks2.VerifyCodeTextWatcher;
import app.callbacks2.VerifyIntentSubmitListener;
import app.callbacks2.VerifyMobileApiCallback;
import app.callbacks2.VerifyResendListener;
import app.callbacks2.VerifySendListener;
import app.callbacks2.VerifySubmitListener;
import app.dialog.DualButtonDialog;
import app.screens.SettingsFragment;
import app.util.ApiRequests;
import app.util.AppUtils;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.widget.CustomTimerTextView;
import com.google.gson.Gson;

import h.D;
import h.f_2;

import sg.com.asiamalls.android.R;

public class NewVerifyMobileActivity extends BaseActivity {
    /**
     * Keys for the intent extras; the profile key's literal is also written out in
     * continueAfterVerify.
     */
    public static String phoneExtra = "extra_phone";
    public static String pageExtra = "extra_page";
    public static String profileExtra = "extra_profile";

    public EditText phoneEditText;
    public EditText codeEditText;
    public CustomTimerTextView resendTimer;
    public Button submitButton;
    /**
     * Parsed from the JSON extra in the sign-in flow, or loaded with AppUtils.getProfile in the
     * settings flow; sendCode and continueAfterVerify read it.
     */
    public Profile profile;
    /**
     * Set true only in the sign-in branch, so in the settings flow continueAfterVerify always
     * finishes immediately.
     */
    public boolean timerStarted = false;

    /**
     * Bound only in the settings flow, while phoneEditText, resendTimer, submitButton and
     * backButton are bound only in the sign-in flow; the getters return null for views the active
     * layout did not bind.
     */
    public TextView submitTextView;
    public TextView titleTextView;
    public CustomTimerTextView timerTextView;
    public ImageView backButton;

    public static EditText getPhoneEditText(NewVerifyMobileActivity activity){
        return activity.phoneEditText;
    }

    public static CustomTimerTextView getResendTimer(NewVerifyMobileActivity activity){
        return activity.resendTimer;
    }

    public static EditText getCodeEditText(NewVerifyMobileActivity activity){
        return activity.codeEditText;
    }

    public static CustomTimerTextView getTimerTextView(NewVerifyMobileActivity activity){
        return activity.timerTextView;
    }

    public static boolean isTimerStarted(NewVerifyMobileActivity activity){
        return activity.timerStarted;
    }

    public static Button getSubmitButton(NewVerifyMobileActivity activity){
        return activity.submitButton;
    }

    public static TextView getSubmitTextView(NewVerifyMobileActivity activity){
        return activity.submitTextView;
    }

    public static void continueAfterVerify(NewVerifyMobileActivity activity){
        // For example, signing in with a blank email opens email verification with request code
        // 1000, whereas a profile with an email, or the settings flow, sets OK and closes.
        if(!AppUtils.isBlank(activity.profile.getEmail()) || !activity.timerStarted){
            activity.setResult(RESULT_OK);
            activity.onBackPressed();
        }else{
            Intent intent = new Intent();
            intent.putExtra("extra_profile", new Gson().toJson(activity.profile));
            // The profile goes on as JSON under the same key that profileExtra names.
            activity.startActivityWithExtrasForResult(activity, EmailVerificationActivity.class, intent, 1000);
        }
    }

    /**
     * Each call adds another watcher, so each branch calls this once, after codeEditText is bound.
     */
    public final void addCodeWatcher(){
        codeEditText.addTextChangedListener(new VerifyCodeTextWatcher(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK from the email step (code 1000) is relayed, together with its data, before
        // this screen closes; any other result leaves the user on this screen.
        if(requestCode == 1000 && resultCode == RESULT_OK){
            setResult(RESULT_OK, data);
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page extra is compared with the simple class names of SignInActivity and
        // SettingsFragment; a value matching neither runs neither branch.
        if(getStringExtraOrEmpty(getIntent(), pageExtra).equals(SignInActivity.class.getSimpleName())){
            setContentView(R.layout.activity_mobile_verification);
            getWindow().setBackgroundDrawableResource(R.drawable.img_bg_login);
            profile = new Gson().fromJson(getStringExtraOrEmpty(getIntent(), profileExtra), Profile.class);

            titleTextView = findViewById(R.id.txt_section_desc);
            phoneEditText = findViewById(R.id.edit_txt_phone);
            codeEditText = findViewById(R.id.edit_txt_code);
            resendTimer = findViewById(R.id.timer_textview);
            submitButton = findViewById(R.id.btn_submit);
            backButton = findViewById(R.id.img_back);

            titleTextView.setText(String.format(getString(R.string.mobile_verification_message_with_phone), getStringExtraOrEmpty(getIntent(), phoneExtra)));
            backButton.setOnClickListener(new VerifyBackListener(this));
            phoneEditText.setText(getStringExtraOrEmpty(getIntent(), phoneExtra));
            addCodeWatcher();

            // The sign-in countdown starts as soon as the screen opens, with VerifySendListener,
            // and timerStarted marks this flow for continueAfterVerify.
            resendTimer.startCountdown(new VerifySendListener(this));
            submitButton.setOnClickListener(new VerifySubmitListener(NewVerifyMobileActivity.this));
            timerStarted = true;

        }else if(getStringExtraOrEmpty(getIntent(), pageExtra).equals(SettingsFragment.class.getSimpleName())){
            setContentView(R.layout.activity_verify_mobile_new);
            profile = AppUtils.getProfile(this);

            setupToolbar(getString(R.string.sign_up_mobile_verification_title));
            setToolbarNavigation(true, R.mipmap.img_icon_leftchev);

            submitTextView = findViewById(R.id.submit_textview);
            titleTextView = findViewById(R.id.title_textview);
            codeEditText = findViewById(R.id.code_edittext);
            timerTextView = findViewById(R.id.timer_textview);

            titleTextView.setText(String.format(getString(R.string.mobile_verification_message_with_phone), getStringExtraOrEmpty(getIntent(), phoneExtra)));

            submitTextView.setOnClickListener(new VerifyIntentSubmitListener(this));

            addCodeWatcher();

            // The settings flow starts its countdown with VerifyResendListener and leaves
            // timerStarted false.
            timerTextView.startCountdown(new VerifyResendListener(this));
        }
    }

    /**
     * Static entry point so listeners and callbacks can raise the error dialog from outside the
     * activity.
     */
    public static void showFailureDialog(NewVerifyMobileActivity activity, String errorMessage){
        activity.showErrorDialog(errorMessage);
    }

    /**
     * The dialog offers support and OK buttons, and both are handled by one
     * NewVerifyMobileDialogListener bound to this activity.
     */
    public final void showErrorDialog(String errorMessage){
        new DualButtonDialog(this,
                getString(R.string.mobile_verification_failed_title_dialog),
                errorMessage,
                getString(R.string.label_support),
                getString(R.string.label_ok),
                new NewVerifyMobileDialogListener(this)).show();
    }

    /**
     * page and type pass unchanged into the OTP request, and the profile's session token is read,
     * so profile must already have been set in onCreate.
     */
    public static void sendCode(NewVerifyMobileActivity activity, String page, String type){
        // Builds the request on a client showing a loading progress and queues it asynchronously
        f_2 call = AuthHeaderBuilder.withProgress(activity, R.string.msg_progress_loading)
                .a(ApiRequests.postOtpValidateRequest(activity,
                        page,
                        type,
                        activity.profile.getSessionToken()));
        // The callback is given the activity so it can act on the response through the static
        // getters and showFailureDialog.
        VerifyMobileApiCallback callback = new VerifyMobileApiCallback(activity);
        ((D) call).a(callback);
    }

}
