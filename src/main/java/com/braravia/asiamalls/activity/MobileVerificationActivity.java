/*
 * Checks a sign-up mobile number with a one-time code, then logs the user in. On creation it
 * prefills the number from SignUpActivity.instance's profile, or from a stored profile if one
 * exists, and immediately requests a code for the sign-up number. register sends a
 * RegisterRequest, and its ProfileCallback then runs checkProfile with the same profile.
 * LoginCallback stores the returned profile, refreshes the DataController session, saves interests
 * and finishes with RESULT_OK. Click handling lives in listener classes given this activity, and
 * the static methods forward to its fields and instance methods.
 */
package com.braravia.asiamalls.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.api.request.LoginRequest;
import app.api.request.OptVerificationRequest;
import app.api.request.RegisterRequest;
import app.callbacks2.BaseActivity;
import app.callbacks2.MobileVerificationBackListener;
import app.callbacks2.MobileVerifyClickListener;
import app.callbacks2.ResendCodeClickListener;
import app.dialog2.ExpandableTextDialog;
import app.util.AppUtils;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.c.a.d_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Interest;
import com.braravia.asiamalls.model.LoginResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.ServerResponse;
import com.braravia.asiamalls.model.Verification;

import sg.com.asiamalls.android.R;

public class MobileVerificationActivity extends BaseActivity {
    public ImageView backButton;
    public EditText mobileInput;
    public EditText codeInput;
    public Button submitButton;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mobile_verification_activity);

        backButton = (ImageView)findViewById(R.id.img_back);
        mobileInput = (EditText)findViewById(R.id.edit_txt_mobile_no);
        // Requires SignUpActivity.instance and its profile to be set before this screen opens.
        mobileInput.setText(SignUpActivity.instance.profile.getMobileNo());
        codeInput = (EditText)findViewById(R.id.edit_txt_verification_code);
        submitButton = (Button)findViewById(R.id.btn_submit);
        TextView resendVerificationRemark = (TextView)findViewById(R.id.txt_resend_verification_remark);
        resendVerificationRemark.setPaintFlags(resendVerificationRemark.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        //Check if user already signed in
        Profile profile = AppUtils.getProfile(this);
        // A stored profile's number replaces the sign-up number in the field, but requestOtp still
        // sends the sign-up profile's number.
        if(profile != null) {
            mobileInput.setText(profile.getMobileNo());
        }

        getWindow().setBackgroundDrawableResource(R.drawable.img_bg_login);
        backButton.setOnClickListener(new MobileVerificationBackListener(this));
        submitButton.setOnClickListener(new MobileVerifyClickListener(this));
        resendVerificationRemark.setOnClickListener(new ResendCodeClickListener(this));
        // A code is requested on every onCreate, including when the activity is recreated.
        requestOtp();
    }

    public static EditText getMobileInput(MobileVerificationActivity activity) {
        return activity.mobileInput;
    }

    public static EditText getCodeInput(MobileVerificationActivity activity) {
        return activity.codeInput;
    }

    public static void resendOtp(MobileVerificationActivity activity) {
        activity.requestOtp();
    }

    /**
     * Shows an informational dialog first, then sends OptVerificationRequest with the sign-up
     * profile's number; OtpCallback receives the reply.
     */
    public final void requestOtp() {
        //Retrieve account verification
        new ExpandableTextDialog(this, getString(R.string.otp_request_send_title),
                getString(R.string.otp_request_send_message)).show();

        k_2 request = new OptVerificationRequest(this, new Verification(
                SignUpActivity.instance.profile.getMobileNo(), ""));
        request.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(request, null, -1L, new OtpCallback());
    }

    /**
     * Hides the keyboard first, then returns the verification_code_invalid text for a blank code
     * and an empty string for any other code.
     */
    public static String validateCode(MobileVerificationActivity from, String mobileNo, String verificationCode) {
        from.hideKeyboard();
        String errorMessage = "";
        if (AppUtils.isBlank(verificationCode)) {
            return from.getString(R.string.verification_code_invalid);
        }
        return errorMessage;
    }

    public static void verifyProfile(MobileVerificationActivity activity, Profile profile) {
        activity.checkProfile(profile);
    }

    /**
     * Sends the profile as a LoginRequest; LoginCallback handles the reply.
     */
    public final void checkProfile(Profile profile) {
        k_2 request = new LoginRequest(this, profile);
        request.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(request, null, -1L, new LoginCallback());
    }

    /**
     * Shows a progress dialog and attaches the player id from AppUtils before sending. On the
     * success path the dialog stays up through the login step and is dismissed by LoginCallback.
     */
    public void register(Profile profile) {
        showProgressDialog(getString(R.string.progress_msg_registering_account));

        profile.setPlayerId(AppUtils.getPlayerId(this));
        k_2 request = new RegisterRequest(this, profile);
        request.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(request, null, -1L, new ProfileCallback(profile));
    }

    /**
     * Keeps the profile sent for registration so the same object can be passed to login once the
     * registration reply arrives.
     */
    private class ProfileCallback implements c_2<ServerResponse> {
        public Profile profile;
        public ProfileCallback(Profile profile) {
            this.profile = profile;
        }

        @Override
        public void a(ServerResponse serverResponse) {
            // The progress dialog is left open here; the login reply dismisses it.
            verifyProfile(MobileVerificationActivity.this, profile);
        }
        @Override public void a(d_2 ex) {
            dismissProgressDialog();
            ServerError error = SdkUtil.buildServerError(MobileVerificationActivity.this, ex);

            new ExpandableTextDialog(MobileVerificationActivity.this,
                    getString(R.string.title_server_error),
                    error.getErrorMsg()).show();
        }
    }

    private class LoginCallback implements c_2<LoginResponse> {
        /**
         * Order matters: dismiss the dialog, save the profile, set the result and finish. The
         * session refresh and interest saving still run afterwards, because finish does not return
         * early from this method.
         */
        @Override public void a(LoginResponse loginResponse) {
            dismissProgressDialog();
            AppUtils.saveProfile(MobileVerificationActivity.this, loginResponse.getProfile());
            setResult(RESULT_OK);
            finish();
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            DataController app = ((DataController)getApplicationContext());
            app.refreshSession();

            Interest.saveInterestSelection(MobileVerificationActivity.this, loginResponse.getProfile().getInterests());
        }
        @Override public void a(d_2 ex) {
            dismissProgressDialog();
            ServerError error = SdkUtil.buildServerError(MobileVerificationActivity.this, ex);
            new ExpandableTextDialog(MobileVerificationActivity.this,
                    getString(R.string.title_server_error),
                    error.getErrorMsg()).show();
        }
    }

    /**
     * Both branches dismiss the progress dialog; the d_2 branch first toasts the exception's
     * getMessage text.
     */
    private class OtpCallback implements c_2<APIResponse> {
        @Override public void a(APIResponse serverResponse) {
            dismissProgressDialog();
        }
        @Override public void a(d_2 ex) {
            Toast.makeText(getBaseContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
            dismissProgressDialog();
        }
    }

}
