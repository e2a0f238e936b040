/*
 * Shows the profile's mobile number, collects a verification code and submits the edited profile
 * together with that code. The Profile arrives as JSON in the launching intent's "profile" extra
 * and is kept in the profile field. validateCode writes the trimmed code into that field, and
 * submitVerification and requestOtp read from it. The static helpers take the activity as an
 * argument, so the text watcher and click listeners created in onCreate, which each receive this
 * instance, can reach its state. A Profile result saves the profile, refreshes MainActivity,
 * reloads the user and finishes with RESULT_OK.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.callbacks2.VerificationTextWatcher;
import app.callbacks2.EditProfileSubmitListener;
import app.callbacks2.EditProfileSkipListener;
import app.api.request.EditProfileRequest;
import app.api.request.OptVerificationRequest;
import app.util.AppUtils;
import c.s.a.a.e.k_2;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import app.dialog2.ExpandableTextDialog;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.VappUser;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class EditProfileVerificationActivity extends BaseActivity {
    //region Members
    public Profile profile;
    public EditText mobileNoText;
    public EditText enterCodeText;
    public Button submitButton;
    public TextView resendText;
    //endregion

    //region Activity Override

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalyticsScreen(getString(R.string.page_edit_profile_otp));
        Gson gson = new Gson();
        // The launching intent must carry a "profile" string extra holding Profile JSON. With no
        // extras the getString call throws, and a missing key leaves profile null, which then
        // fails at getMobileNo below.
        profile = gson.fromJson(getIntent().getExtras().getString("profile"), Profile.class);
        setContentView(R.layout.edit_profile_verification_activity);
        setupSelectorToolbar("Mobile Number Verification");
        mobileNoText = findViewById(R.id.mobile_no_text);
        mobileNoText.setText(profile.getMobileNo());
        enterCodeText = findViewById(R.id.enter_code_text);
        resendText = findViewById(R.id.resend_text);
        submitButton = findViewById(R.id.btn_submit);
        // The watcher and both listeners receive this activity instance rather than a view, which
        // gives them access to the fields and static helpers of this class.
        enterCodeText.addTextChangedListener(new VerificationTextWatcher(EditProfileVerificationActivity.this));
        submitButton.setOnClickListener(new EditProfileSubmitListener(EditProfileVerificationActivity.this));
        resendText.setOnClickListener(new EditProfileSkipListener(EditProfileVerificationActivity.this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the R.id.home case and the default case call cancelAndExit, so selecting any
        // options item closes the screen before the superclass handler runs.
        switch (item.getItemId()) {
            case R.id.home:
                cancelAndExit();
                break;
            default:
                cancelAndExit();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; cancelAndExit does the finishing and plays the exit animation
        // instead.
        cancelAndExit();
    }

    /**
     * Shared by back and by every options item: it calls finish, then setResult(RESULT_CANCELED),
     * then the stay/slide-down transition.
     */
    public final void cancelAndExit() {
        finish();
        setResult(RESULT_CANCELED);
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    /**
     * The background drawable (gold or greyed-out) and the enabled state are changed together, so
     * the button's look always matches whether it can be clicked.
     */
    public final void setSubmitEnabled(boolean enable) {
        if (enable)
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_gold_button));
        else
            submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
        submitButton.setEnabled(enable);
    }
//endregion

    //region Methods

    private class ResendCallback implements c_2<APIResponse> {

        @Override
        public void a(APIResponse result) {
            // For an APIResponse result only the progress dialog is dismissed; the response
            // content is not read.
            dismissProgressDialog();
        }

        @Override
        public void a(d_2 spiceException) {
            // The exception overload shows the exception message as a long toast and then
            // dismisses the progress dialog.
            Toast.makeText(getBaseContext(), spiceException.getMessage().toString(), Toast.LENGTH_LONG).show();
            dismissProgressDialog();
        }
    }

    /**
     * Handles the outcome of EditProfileRequest. A Profile result persists the profile and closes
     * the screen; an exception opens an error dialog and leaves the screen open for another
     * attempt.
     */
    private class SubmitCallback implements c_2<Profile> {

        @Override
        public void a(Profile result) {
            dismissProgressDialog();
            // 保存最新的用戶信息
            AppUtils.saveProfile(EditProfileVerificationActivity.this, getProfile(EditProfileVerificationActivity.this));
            // Relies on the static MainActivity.instance being non-null when this runs.
            MainActivity.instance.refreshMainContent(null, false);
            reloadUserData();
            // RESULT_OK is set before finish, so the caller receives it.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void a(d_2 spiceException) {
            dismissProgressDialog();
            // SdkUtil turns the exception into a ServerError, and its message fills an expandable
            // dialog with the server-error title.
            ServerError serverError = SdkUtil.buildServerError(EditProfileVerificationActivity.this, spiceException);
            new ExpandableTextDialog(EditProfileVerificationActivity.this, getString(R.string.title_server_error), serverError.getErrorMsg()).show();
        }
    }

    public void reloadUserData() {
        // The application object must be a DataController for this cast to succeed; requestLogin
        // is called with this activity and null.
        DataController dc = (DataController) getApplicationContext();
        dc.requestLogin(this, null);
    }

    public final void requestOtp() {
        VappUser user = new VappUser();
        // The informational OTP dialog is shown before the request is built. No progress dialog is
        // opened here, although ResendCallback dismisses one.
        ExpandableTextDialog dlg = new ExpandableTextDialog(this, getString(R.string.otp_request_send_title), getString(R.string.otp_request_send_message));
        dlg.show();
        // The area code is set only when the product_flavor_dev string resource equals the literal
        // "productionDisableTest". Otherwise the VappUser carries only the mobile number.
        if ("productionDisableTest".equals(getString(R.string.product_flavor_dev))) {
            user.setAreaCode("60");
        }
        user.setMobileNo(profile.getMobileNo());
        k_2 request = new OptVerificationRequest(EditProfileVerificationActivity.this, user);
        request.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(request, null, -1l, new ResendCallback());
    }
    //endregion

    //region Listener

    public static void validateCode(EditProfileVerificationActivity instance) {
        // The code is stored on every call, so the value submitted later is whatever the field
        // held last; for example, " 1234 " is stored as "1234". Submit is enabled only when
        // AppUtils.isBlank returns false for the stored code.
        instance.profile.setVerificationCode(instance.enterCodeText.getText().toString().trim());
        if (!AppUtils.isBlank(instance.profile.getVerificationCode()))
            instance.setSubmitEnabled(true);
        else
            instance.setSubmitEnabled(false);
    }

    public static void submitVerification(EditProfileVerificationActivity instance) {
        // The loading progress dialog opened here is dismissed by both overloads of
        // SubmitCallback.
        instance.showProgressDialog(instance.getString(R.string.msg_progress_loading));

        k_2 request = new EditProfileRequest(instance, instance.profile);
        request.i = SdkUtil.createRetryPolicy();
        // This method is static and SubmitCallback is an inner class, so the instance.new form is
        // needed to tie the callback to this activity.
        instance.getSpiceManager().a(request, null, -1l, instance.new SubmitCallback());
    }

    public static Profile getProfile(EditProfileVerificationActivity instance) {
        return instance.profile;
    }

    public static void resendOtp(EditProfileVerificationActivity instance) {
        instance.requestOtp();
    }

    //endregion
}
