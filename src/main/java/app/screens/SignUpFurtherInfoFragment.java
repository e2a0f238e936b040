/*
 * Further-info step of sign-up. bindSection finds the date-of-birth, gender, postal code and promo
 * code fields and attaches listeners. isInputValid enables the next button once the first three
 * hold text, and getValidationError checks age and postal code. onProceed copies all four fields
 * into SignUpActivity's profile and then moves on. The date-of-birth text is written by
 * DateSetListener from the picker that showDatePicker opens.
 */
package app.screens;

import android.app.DatePickerDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.braravia.asiamalls.activity.SignUpActivity;
import com.braravia.asiamalls.model.SignUpSection;

import java.util.Calendar;

import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;
import sg.com.asiamalls.android.R;

public class SignUpFurtherInfoFragment extends SignUpSectionFragment {
	
	public EditText dobField;
	public EditText genderField;
	public EditText postalCodeField;
	public EditText promoCodeField;

	/**
	 * Static accessors let listener classes such as DateSetListener reach the fields.
	 */
	public static EditText getGenderField(SignUpFurtherInfoFragment furtherInfoFragment) {
		return furtherInfoFragment.genderField;
	}

	public static EditText getDobField(SignUpFurtherInfoFragment furtherInfoFragment) {
		return furtherInfoFragment.dobField;
	}
	
	@Override
	public void onProceed() {

		// When detached, the profile is left untouched and the page does not change.
		if (!isAdded()) {
			return;
		}
		
		((SignUpActivity) activity).profile.setBirthday(dobField.getText().toString().trim());
		((SignUpActivity) activity).profile.setGender(genderField.getText().toString().trim());
		((SignUpActivity) activity).profile.setPostalCode(postalCodeField.getText().toString().trim());
		((SignUpActivity) activity).profile.setPromoCode(promoCodeField.getText().toString().trim());
		
		((SignUpActivity) activity).goToNextPage();
	}
	
	public String getValidationError() {
		
		// Expects the year/month/day text that DateSetListener writes; text without two slashes,
		// or with non-numeric parts, makes the parsing below throw.
		String str = dobField.getText().toString();
		
		int yearCurrent = Calendar.getInstance().get(Calendar.YEAR);
		// The +1 puts the current month on the same 1-based scale as the parsed month.
		int monthCurrent = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int dayCurrent = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		
		// age holds the year, taken from the text before the first slash.
		int age = Integer.parseInt(str.substring(0, str.indexOf('/')));
		int month = Integer.parseInt(str.substring(str.indexOf('/') + 1, str.lastIndexOf('/')));
		int day = Integer.parseInt(str.substring(str.lastIndexOf('/') + 1, str.length()));
		
		int yearAgeDiff = yearCurrent - age;
		int monthAgeDiff = monthCurrent - month;
		int dayAgeDiff = dayCurrent - day;
		
		boolean valid = false;
		String error = "";
		
		// Requires age 16 or more. A year difference of 17 passes at once; with 16, the month must
		// be later, or the same month with the day reached. Year 16, month 0, day 0 passes; day -1
		// fails.
		if (yearAgeDiff > 16) {
			valid = true;
		} else if (yearAgeDiff == 16) {
			if (monthAgeDiff > 0){
				valid = true;
			} else if (monthAgeDiff == 0) {
				if (dayAgeDiff >=0) {
					valid = true;
				}
			}
		}
		
		if (!valid) {
			// Messages are appended, so both can appear together; an empty string means the input
			// passed.
			error = AuthHeaderBuilder.concat(error, "User must be age 16 and above to register for an account.\n");
		}
		
		// The postal code must pass AppUtils.isSixDigitNumber after trimming.
		boolean postalCodeValid = AppUtils.isSixDigitNumber(postalCodeField.getText().toString().trim());
		
		if (!postalCodeValid) {
			error = AuthHeaderBuilder.createBuilder(error).append(getString(R.string.invalid_postal_code)).toString();
		}

		return error;
	}

	@Override
	public boolean isInputValid() {	
		String str1 = AuthHeaderBuilder.getText(dobField);
		String str2 = AuthHeaderBuilder.getText(genderField);
		String str3 = AuthHeaderBuilder.getText(postalCodeField);
		
		// The promo code is optional. The other three fields must be non-blank, and the next
		// button follows the result.
		if ((AppUtils.isBlank(str1)) || (AppUtils.isBlank(str2)) || (AppUtils.isBlank(str3))) {
			setNextButtonEnabled(false);
			return false;
		}
		setNextButtonEnabled(true);
		return true;
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.sign_up_section_further_info_fragment, container, false);
	}

	@Override
	public void bindSection(View view, SignUpSection section) {
		
		// When detached, the fields stay null, so methods that use them rely on bindSection having
		// run while attached.
		if (!isAdded()) {
			return;
		}
		
		dobField = (EditText) view.findViewById(R.id.edit_txt_dob);
		genderField = (EditText) view.findViewById(R.id.edit_txt_gender);
		postalCodeField = (EditText) view.findViewById(R.id.edit_txt_postal_code);
		promoCodeField = (EditText) view.findViewById(R.id.edit_txt_promo_code);
		
		dobField.addTextChangedListener(new DobTextWatcher(this));
		genderField.addTextChangedListener(new GenderTextWatcher(this));
		postalCodeField.addTextChangedListener(new PostalCodeTextWatcher(this));
		
		dobField.setOnTouchListener(new DismissOnTouchListener(this));
		
		genderField.setOnTouchListener(new ReservationTouchListener(this));
		
		promoCodeField.setOnEditorActionListener(new PromoCodeEditorActionListener(this));
	}
	
	public static void openDatePicker(SignUpFurtherInfoFragment furtherInfoFragment) {
		furtherInfoFragment.showDatePicker();
	}
	
	public final void showDatePicker() {
		// The picker opens on today's date; DateSetListener writes the picked date back into the
		// date-of-birth field.
		Calendar cal = Calendar.getInstance();
		
		DateSetListener dateSetListener = new DateSetListener(this);
		DatePickerDialog datePickerDialog = new DatePickerDialog(activity, 
					R.style.DatePickerTheme, 
					dateSetListener, 
					cal.get(Calendar.YEAR), 
					cal.get(Calendar.MONTH), 
					cal.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();
	}
}
