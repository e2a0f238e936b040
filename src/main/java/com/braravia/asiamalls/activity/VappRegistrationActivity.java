/*
 * Collects a mobile number, a password and its confirmation, and keeps the submit button enabled
 * only while all three are non-blank. On submit it checks the number format and that the two
 * passwords match, then passes the entered data as Gson JSON in the "vapp user" extra to
 * VappRegistrationOTPActivity under request code 900. Every watcher and check first calls
 * readInputs, which replaces the shared user field with a fresh VappUser built from the trimmed
 * fields. When the OTP screen returns RESULT_OK, this screen returns RESULT_OK to its own caller
 * and finishes.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.callbacks2.BaseActivity;
import app.dialog2.ExpandableTextDialog;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.VappUser;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class VappRegistrationActivity extends BaseActivity {
	
	/**
	 * Null until the first readInputs call, then replaced on every call, so read it only after
	 * readInputs has run.
	 */
	public VappUser user;
	
	public EditText mobileText;
	public EditText passwordText;
	public EditText confirmPasswordText;
	public Button submitButton;

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(R.layout.vapp_registration_activity);
		setAnalyticsScreen(getString(R.string.page_vaap_register));
		
		// Initialize Action Bar
		setupSelectorToolbar(getString(R.string.page_title_vaap));
		
		Profile profile = AppUtils.getProfile(this);
		
		EditText countryCodeText = (EditText) findViewById(R.id.area_code_text);
		mobileText = (EditText) findViewById(R.id.mobile_no_text);
		
		// The number is prefilled before any watcher is attached, so this setText does not run
		// refreshSubmitState, and the button keeps its layout state until the user edits a field.
		mobileText.setText(profile.getMobileNo());
		
		passwordText = (EditText) findViewById(R.id.new_password_text);
		confirmPasswordText = (EditText) findViewById(R.id.confirm_password_text);
		submitButton = (Button) findViewById(R.id.btn_submit);

		// The three watchers behave the same way: after any edit they recompute whether submit is
		// enabled.
		mobileText.addTextChangedListener(new VappRegistrationWatcher());
		passwordText.addTextChangedListener(new VappRegistrationChangeWatcher());
		confirmPasswordText.addTextChangedListener(new VappRegistrationChangeWatcherCopy());
		submitButton.setOnClickListener(new VappRegistrationSubmitClickListener());
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// 900 is the code used when the OTP screen is started. A success there is passed back so
		// this screen closes too, while a cancelled OTP screen leaves the user here to try again.
		if(requestCode == 900) {
			
			if(resultCode == RESULT_OK) {
				setResult(RESULT_OK);
				finish();
				
				// Override transitions
				overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
			}
		}
	}


	/**
	 * Sets the enabled flag and the background together, gold when enabled and greyed out when
	 * not, so the look always matches the state.
	 */
	public final void setSubmitEnabled(boolean enabled) {
		submitButton.setEnabled(enabled);
		
		// Update submit button
		if(enabled) {
			submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_gold_button));
		} else {
			submitButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_corner_greyout_button));
		}
	}

	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		
		// Home is routed through onBackPressed so the slide-down transition is applied.
		if(itemId == android.R.id.home) {
			onBackPressed();
		}
			
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		// Override transitions
		overridePendingTransition(R.anim.stay, R.anim.slide_down);
	}

	private class VappRegistrationSubmitClickListener implements
			View.OnClickListener {
		@Override
		public void onClick(View v) {
			
			String errorMsg = "";
			errorMsg = getValidationError();
			
			// getValidationError returns "" when every check passes. Any other text is shown in a
			// dialog and stops the navigation.
			if(!"".equals(errorMsg)) {
				new ExpandableTextDialog(VappRegistrationActivity.this, getString(R.string.title_input_error), errorMsg).show();
				return;
			}
			
			Intent intent = new Intent(VappRegistrationActivity.this, VappRegistrationOTPActivity.class);
			
			// read user inputs
			readInputs();
		
			// user was just rebuilt inside getValidationError, so the OTP screen receives the
			// trimmed mobile number, password and confirmation.
			Gson gson = new Gson();
			String jsonString = gson.toJson(user);
			
			intent.putExtra("vapp user", jsonString);
			
			startActivityForResult(intent, 900);
			
			// Override transitions
			overridePendingTransition(R.anim.enter, R.anim.exit);
		}
	}

	private class VappRegistrationChangeWatcherCopy implements TextWatcher {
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

	private class VappRegistrationChangeWatcher implements TextWatcher {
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

	private class VappRegistrationWatcher implements TextWatcher {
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

	/**
	 * These static entry points forward to the private methods, and each of those re-reads the
	 * fields first. The exception is getRegistrationData, which returns user as it was last built
	 * and null if it was never built.
	 */
	public static void onInputChanged(VappRegistrationActivity a) { a.refreshSubmitState(); }
	public static boolean isFormValid(VappRegistrationActivity a) { return a.isPasswordValid(); }
	public static String getValidationMessage(VappRegistrationActivity a) { return a.getValidationError(); }
	public static VappUser getRegistrationData(VappRegistrationActivity a) { return a.user; }

	private void refreshSubmitState() {
		
		readInputs();
		
		// Values are trimmed before this test, so a password of three spaces becomes "" and keeps
		// the button disabled.
		if(AppUtils.isBlank(user.getMobileNo()) || AppUtils.isBlank(user.getPassword()) || AppUtils.isBlank(user.getConfirmPassword())) {
			setSubmitEnabled(false);
		} else {
			setSubmitEnabled(true);
		}
	}

	/**
	 * Password strength is judged only here, on the trimmed password, and this method is reached
	 * through isFormValid.
	 */
	private boolean isPasswordValid() {

		readInputs();
		
		// Validate Strong password
		return AppUtils.isStrongPassword(user.getPassword());
	}

	/**
	 * Messages are joined with no separator. When both checks fail, the phone-format text is
	 * followed directly by the mismatch text.
	 */
	private String getValidationError() {
		String errorMsg = "";
		
		readInputs();
		
		if(!AppUtils.isMobileNumber(user.getMobileNo())) {
			errorMsg += getString(R.string.phone_format_invalid);
		}
		
		// The comparison is exact and case-sensitive on the trimmed strings, so "Abc" and "abc" do
		// not match, but "abc " and "abc" do.
		if(!user.getPassword().contentEquals(user.getConfirmPassword())) {
			errorMsg += getString(R.string.password_confirmation_different);
		}
		
		return errorMsg;
	}
	
	/**
	 * A new VappUser is allocated each time, so any field set on the previous instance by other
	 * code is lost.
	 */
	public final void readInputs() {
		user = new VappUser();
		
		user.setMobileNo(mobileText.getText().toString().trim());
		user.setPassword(passwordText.getText().toString().trim());
		user.setConfirmPassword(confirmPasswordText.getText().toString().trim());
	}	
}
