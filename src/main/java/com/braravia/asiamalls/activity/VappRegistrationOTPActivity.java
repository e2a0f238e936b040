/*
 * Reads the registration data from the "vapp user" extra, requests an OTP for that mobile number
 * straight away, and lets the user enter the code and submit it to register. Both requests go
 * through the spice manager. ResendCallback only dismisses the progress dialog or shows the error
 * as a toast, while RegisterCallback sets RESULT_OK and finishes so VappRegistrationActivity
 * closes as well. Unlike the first screen, readInputs here updates the existing user in place, so
 * the password and area code carried over from the intent are kept.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.api.request.VappRegisterRequest;
import app.api.request.OptVerificationRequest;
import app.util.AppUtils;
import app.dialog2.ExpandableTextDialog;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.e.k_2;

import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.VappUser;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class VappRegistrationOTPActivity extends BaseActivity {
	
	public VappUser user;
	
	public EditText mobileText;
	public TextView resendText;
	public EditText otpText;
	public Button submitButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.vapp_registration_otp_activity);
		setAnalyticsScreen(getString(R.string.page_vaap_register_otp));
		
		// Restore user instance
		user = new Gson().fromJson(getIntent().getExtras().getString("vapp user"), VappUser.class);
		
		// Initialize Action Bar
		setupToolbar(getString(R.string.page_title_vaap));
		// requestOtp runs before the views are looked up. It only uses user, so moving code that
		// reads mobileText or otpText into it would fail on the first call from here.
		setBackNavigationEnabled(true);
		
		requestOtp();
		
		EditText areaCodeText = (EditText) findViewById(R.id.area_code_text);
		mobileText = (EditText) findViewById(R.id.mobile_no_text);
		
		// Only otpText gets a watcher, so editing the mobile number does not re-evaluate the
		// submit button until the OTP field changes.
		mobileText.setText(user.getMobileNo());
		
		otpText = (EditText) findViewById(R.id.enter_code_text);
		resendText = (TextView) findViewById(R.id.resend_text);
		submitButton = (Button) findViewById(R.id.btn_submit);

		resendText.setOnClickListener(new VappOtpResendClickListener());
		otpText.addTextChangedListener(new VappOtpTextWatcher());
		submitButton.setOnClickListener(new VappOtpSubmitClickListener());
	}
	

	public final void setSubmitEnabled(boolean enabled) {
		submitButton.setEnabled(enabled);
		
		// Update submit button
		if(enabled) {
			submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_gold_button));
		} else {
			submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
		}
	}
	
	/**
	 * Handles the OTP request result. The response is cast but not inspected, and on failure the
	 * exception message is shown as a long toast.
	 */
	private class ResendCallback implements c_2 {
		@Override
		public void a(Object result) {
			APIResponse resp = (APIResponse) result;

			dismissProgressDialog();
		}

		@Override
		public void a(d_2 spiceException) {

		    Toast.makeText(getBaseContext(), spiceException.getMessage().toString(),Toast.LENGTH_LONG).show();
			
			dismissProgressDialog();
		}
	}
	
	/**
	 * The RESULT_OK set on success is caught by the previous screen's request-code-900 handler,
	 * which closes both screens.
	 */
	private class RegisterCallback implements c_2 {
		@Override
		public void a(Object result) {
			APIResponse resp = (APIResponse) result;

			dismissProgressDialog();
		
			// Go Till root page
			setResult(RESULT_OK);
			finish();
		}

		@Override
		public void a(d_2 spiceException) {

			dismissProgressDialog();

			ServerError error = SdkUtil.buildServerError(VappRegistrationOTPActivity.this, spiceException);

			// Skips the dialog when the activity is already finishing, for example after the user
			// left while the request was in flight.
			if(!isFinishing()) {
				new ExpandableTextDialog(VappRegistrationOTPActivity.this, getString(R.string.title_server_error), error.getErrorMsg()).show();
			}
		}
	}
	
	public final void requestOtp() {

		// The product_flavor_dev resource is compared with a flavour name. Any other value leaves
		// the area code from the extra unchanged.
		String fakeAreaCode = getString(R.string.product_flavor_dev);
		
		// Use area code 60 for the productionDisableTest flavour
		if("productionDisableTest".equals(fakeAreaCode)) {
			user.setAreaCode("60");
		}
		
		// The confirmation dialog opens before the request is queued, so it appears even if the
		// request later fails.
		new ExpandableTextDialog(this, getString(R.string.otp_request_send_title), getString(R.string.otp_request_send_message)).show();
		
		// The resend listener runs readInputs through getMobileValidationError first, so a resend
		// after the number is edited copies the edited number here.
		user.setMobileNo2(user.getMobileNo());
		k_2 request = new OptVerificationRequest(VappRegistrationOTPActivity.this, user);

		request.i = SdkUtil.createRetryPolicy();
		getSpiceManager().a(request, null, -1L, new ResendCallback());
	}
	
	/**
	 * Builds the final payload on user: the OTP as typed now, the mobile number copied to the
	 * second mobile field, and the NRIC from the stored profile. The password fields keep what the
	 * previous screen set.
	 */
	public final void register() {

		Profile profile = AppUtils.getProfile(this);

		showProgressDialog("Registering...");

		user.setMobileNo2(user.getMobileNo());
		user.setOTPCode(otpText.getText().toString().trim());
		user.setIcNumber(profile.getNric());
		k_2 request = new VappRegisterRequest(VappRegistrationOTPActivity.this, user);
		request.i = SdkUtil.createRetryPolicy();
		getSpiceManager().a(request, null, -1L, new RegisterCallback());
	}

	private class VappOtpSubmitClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			String errorMsg = "";
			// Only the mobile number is validated on submit. The OTP only has to be non-blank,
			// which the button state enforces.
			errorMsg = getMobileValidationError();
			
			if(!"".equals(errorMsg)) {
				new ExpandableTextDialog(VappRegistrationOTPActivity.this, getString(R.string.title_input_error), errorMsg).show();
				return;
			}
		
			register();
		}
	}

	private class VappOtpTextWatcher implements TextWatcher {
		@Override
		public void afterTextChanged(Editable s) { 
			refreshSubmitState();
		}
	
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1,
				int arg2, int arg3) { }
	
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int newVal) { }
	}

	private class VappOtpResendClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
		
			String errorMsg = "";
			errorMsg = getMobileValidationError();
			
			if(!"".equals(errorMsg)) {
				new ExpandableTextDialog(VappRegistrationOTPActivity.this, getString(R.string.title_input_error), errorMsg).show();
				return;
			}
			
			requestOtp();
		}
	}

	/**
	 * These static entry points forward directly to the matching instance methods, with no extra
	 * checks.
	 */
	public static String validateOtp(VappRegistrationOTPActivity a) { return a.getMobileValidationError(); }
	public static void resendOtp(VappRegistrationOTPActivity a) { a.requestOtp(); }
	public static void submitOtp(VappRegistrationOTPActivity a) { a.register(); }
	public static void refreshOtpState(VappRegistrationOTPActivity a) { a.refreshSubmitState(); }

	private void refreshSubmitState() {
	
		readInputs();
		
		// Both the OTP and the mobile number must be non-blank after trimming.
		if(AppUtils.isBlank(user.getOTPCode()) || AppUtils.isBlank(user.getMobileNo()) ) {
			setSubmitEnabled(false);
		} else {
			setSubmitEnabled(true);
		}
	}

	private String getMobileValidationError() {
		String errorMsg = "";
		
		readInputs();
		
		if(!AppUtils.isMobileNumber(user.getMobileNo())) {
			// Uses the same isMobileNumber check as the first screen but shows a different message
			// resource.
			errorMsg += getResources().getString(R.string.mobile_no_must_have_8_digits);
		}
		
		return errorMsg;
	}
	
	/**
	 * Updates the existing user rather than replacing it, so fields set before this call are kept.
	 */
	public final void readInputs() {
		user.setMobileNo(mobileText.getText().toString().trim());
		user.setOTPCode(otpText.getText().toString().trim());
	}
}
