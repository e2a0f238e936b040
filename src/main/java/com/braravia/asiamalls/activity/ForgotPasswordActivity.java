/*
 * Handles the forgot-password screen: the user types an NRIC and taps submit, and the back image
 * and the submit button hand their clicks to listener classes that get this activity. Those
 * listeners reach the input field through getNricEditText and show a progress dialog through
 * showLoading. The nested callback receives the server's reply, shows the reply or the error in a
 * single OK dialog, and then dismisses that progress dialog. onActivityResult passes a success
 * from a child screen on to whoever opened this one.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.tracking.SdkUtil;
import app.dialog.SingleButtonDialog;
import app.callbacks2.BaseActivity;
import app.callbacks2.ForgotPasswordBackClickListener;
import app.callbacks2.ForgotPasswordSubmitListener;

import com.braravia.asiamalls.model.ForgotPassword;
import com.braravia.asiamalls.model.ServerError;

import sg.com.asiamalls.android.R;

public class ForgotPasswordActivity extends BaseActivity {

    public ImageView backImageView;
    public Button submitButton;
    public EditText nricEditText;
    /**
     * onActivityResult checks results against this code; it is a mutable static, so any code that
     * reassigns it changes which result is recognised.
     */
    public static int REQUEST_CODE = 1111;

    public static EditText getNricEditText(ForgotPasswordActivity activity) {
        return activity.nricEditText;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a screen started with REQUEST_CODE is forwarded; this activity
        // then reports RESULT_OK to its own caller and closes, so the success moves up the chain
        // of screens.
        if (requestCode == ForgotPasswordActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAnalyticsScreen(getString(R.string.page_forgot_password));
        setContentView(R.layout.forgot_pwd_activity);
        ImageView imgbg = (ImageView) findViewById(R.id.img_bg);
        backImageView = (ImageView) findViewById(R.id.img_back);
        nricEditText = (EditText) findViewById(R.id.edit_txt_nric);
        submitButton = (Button) findViewById(R.id.btn_submit);
        imgbg.setImageResource(R.drawable.img_bg_login);
        backImageView.setOnClickListener(new ForgotPasswordBackClickListener(this));
        submitButton.setOnClickListener(new ForgotPasswordSubmitListener(this));
    }

    /**
     * Shows the progress dialog with message s and always returns an empty string, so the return
     * value carries nothing.
     */
    public static String showLoading(ForgotPasswordActivity activity, String s) {
        activity.showProgressDialog(s);
        return "";
    }

    /**
     * Both the success path and the error path show a dialog and then dismiss the progress dialog
     * opened by showLoading. The constructor argument is not stored.
     */
    public class ForgotPasswordCallback implements c.s.a.a.e.b.c_2 {
        public ForgotPasswordCallback(ForgotPasswordBackClickListener listener) {}

        @Override
        public void a(Object object) {
            // The result is cast to ForgotPassword, so any other result type throws
            // ClassCastException before any dialog appears.
            ForgotPassword forgotPassword = (ForgotPassword) object;
            new SingleButtonDialog(ForgotPasswordActivity.this, forgotPassword.getTitle(),
                    forgotPassword.getMessage(), "OK", false, null).show();
            dismissProgressDialog();
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            // SdkUtil.buildServerError turns the failure into a ServerError, which supplies the
            // dialog's title and message.
            ServerError serverError = SdkUtil.buildServerError(ForgotPasswordActivity.this, e);
            new SingleButtonDialog(ForgotPasswordActivity.this, serverError.getErrorTitle(),
                    serverError.getErrorMsg(), "OK", false, null).show();
            dismissProgressDialog();
        }
    }
}
