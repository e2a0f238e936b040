/*
 * Shows the member's stored profile in a form and sends any edits to the server. onCreate fills
 * the fields from AppUtils.getProfile and attaches watchers and click listeners. With an access
 * level of 2 or more, it disables every field and hides the save action. Saving rebuilds profile
 * from the form, checks the email and postal code, copies session, points and membership data from
 * the stored profile, and sends an EditProfileRequest handled by SaveCallback. The reply either
 * opens EditProfileVerificationActivity, whose OK result finishes this screen, or stores the
 * profile locally and finishes. A failure shows a server error and finishes as cancelled.
 */
package com.braravia.asiamalls.activity;

import a.b.k.a.D;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.callbacks2.EditProfileTouchListener;
import app.callbacks2.EditProfileToggleClickListener;
import app.callbacks2.EditProfileCheckClickListener;
import app.callbacks2.FirstNameTextWatcher;
import app.callbacks2.LastNameTextWatcher;
import app.callbacks2.MobileNoTextWatcher;
import app.callbacks2.EmailTextWatcher;
import app.callbacks2.BirthdayTextWatcher;
import app.callbacks2.GenderTextWatcher;
import app.callbacks2.PostalCodeTextWatcher;
import app.api.request.EditProfileRequest;
import app.util.AppUtils;
import app.dialog2.MembershipRequiredDialog;
import app.dialog2.ExpandableTextDialog;
import common.helper.AuthHeaderBuilder;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class EditProfileActivity
      extends BaseActivity implements c.A.a.a.a_2
{

   public EditText firstNameInput;
   public EditText lastNameInput;
   public EditText mobileInput;
   public EditText emailInput;
   public EditText birthdayInput;
   public EditText genderInput;
   public EditText postalCodeInput;
   public EditText promoCodeInput;
   public RadioButton emailOptinButton;
   public RadioButton smsOptinButton;
   public TextView descText;

   /**
    * Opt-in states as loaded in onCreate, where "1" means opted in. The static accessors read and
    * write them.
    */
   public boolean originalEmailOptin;
   public boolean originalSmsOptin;

   /**
    * readFormIntoProfile replaces this with a new Profile on every call, so it holds only form
    * values until saveProfile adds the rest.
    */
   public Profile profile;
   /**
    * Set by isFormValid and read by onPrepareOptionsMenu to enable or dim the save item.
    */
   public boolean saveEnabled;
   /**
    * Set on every isFormValid call, even when no value changed. While true, back shows a discard
    * confirmation instead of leaving.
    */
   public boolean hasChanges = false;
   /**
    * Request code for EditProfileVerificationActivity, matched in onActivityResult.
    */
   public static int verifyRequestCode = 333;

   /**
    * Access level from AppUtils.getTransitionPhase. It stays 1 until onCreate reads it; 2 or more
    * makes the screen read-only.
    */
   public int accessLevel = 1;

   public boolean readOnly = false;
   //This only turns to true if accessLevel >= 2.

   public static String screenName = "Edit Profile";

   public static EditText getGenderInput(EditProfileActivity activity) {
      return activity.genderInput;
   }

   public static boolean isOriginalEmailOptin(EditProfileActivity activity) {
      return activity.originalEmailOptin;
   }

   public static RadioButton getEmailOptinButton(EditProfileActivity activity) {
      return activity.emailOptinButton;
   }

   public static boolean isOriginalSmsOptin(EditProfileActivity activity) {
      return activity.originalSmsOptin;
   }

   public static RadioButton getSmsOptinButton(EditProfileActivity activity) {
      return activity.smsOptinButton;
   }

   public static Profile getEditedProfile(EditProfileActivity activity) {
      return activity.profile;
   }

   public static boolean setOriginalEmailOptin(EditProfileActivity activity, boolean checked) {
      activity.originalEmailOptin = checked;
      return checked;
   }

   public static boolean setOriginalSmsOptin(EditProfileActivity activity, boolean checked) {
      activity.originalSmsOptin = checked;
      return checked;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.edit_profile_activity);

      accessLevel = AppUtils.getTransitionPhase(this);

      setAnalyticsScreen(getString(R.string.page_edit_profile));
      setupToolbar(getString(R.string.page_title_edit_profile));
      setBackNavigationEnabled(true);

      descText = (TextView) findViewById(R.id.edit_profile_desc_tv);
      firstNameInput = (EditText) findViewById(R.id.edit_text_first_name);
      lastNameInput = (EditText) findViewById(R.id.edit_text_last_name);
      mobileInput = (EditText) findViewById(R.id.edit_text_mobile_no);
      emailInput = (EditText) findViewById(R.id.edit_text_email);
      birthdayInput = (EditText) findViewById(R.id.edit_text_birthday);
      genderInput = (EditText) findViewById(R.id.edit_text_gender);
      postalCodeInput = (EditText) findViewById(R.id.edit_text_postal_code);
      promoCodeInput = (EditText) findViewById(R.id.edit_text_promo_code);
      emailOptinButton = (RadioButton) findViewById(R.id.radio_btn_news_update_via_email);
      smsOptinButton = (RadioButton) findViewById(R.id.radio_btn_news_update_via_mobile);

      // A null stored profile leaves every field empty, but the listeners below are still
      // attached.
      Profile profile = AppUtils.getProfile(this);

      if (profile != null) {
         String phoneNo = profile.getMobileNo();

         firstNameInput.setText(profile.getFirstName());
         lastNameInput.setText(profile.getLastName());
         mobileInput.setText(profile.getMobileNo());
         emailInput.setText(profile.getEmail());
         birthdayInput.setText(D.d(profile.getBirthday()));
         
         try {
            // Only the first letter counts, case-insensitively. "F" or "female" gives Female, and
            // any other non-empty value, such as "m" or "x", gives Male. A null gender throws
            // NullPointerException, which is caught so loading continues.
            if (profile.getGender().length() > 0) {
               genderInput.setText(profile.getGender().toLowerCase().substring(0,1)
                                                               .equals("f") ? "Female" : "Male");
            }
         } catch (NullPointerException ex) {
            ex.printStackTrace();
         }
         
         postalCodeInput.setText(profile.getPostalCode());
         promoCodeInput.setText(profile.getPromoCode());

         // A value of "1", in any case, checks the button, and anything else leaves it unchecked.
         // The same test sets the original opt-in states below.
         emailOptinButton.setChecked(profile.getIsOptinEmail().equalsIgnoreCase("1") ? true : false);
         smsOptinButton.setChecked(profile.getIsOptinSms().equalsIgnoreCase("1") ? true : false);

         originalEmailOptin = profile.getIsOptinEmail().equalsIgnoreCase("1") ? true : false;
         originalSmsOptin = profile.getIsOptinSms().equalsIgnoreCase("1") ? true : false;

      }

      firstNameInput.addTextChangedListener(new FirstNameTextWatcher(this));
      lastNameInput.addTextChangedListener(new LastNameTextWatcher(this));
      mobileInput.addTextChangedListener(new MobileNoTextWatcher(this));
      emailInput.addTextChangedListener(new EmailTextWatcher(this));
      birthdayInput.addTextChangedListener(new BirthdayTextWatcher(this));
      genderInput.addTextChangedListener(new GenderTextWatcher(this));
      postalCodeInput.addTextChangedListener(new PostalCodeTextWatcher(this));

      genderInput.setOnTouchListener(new EditProfileTouchListener(this));

      emailOptinButton.setOnClickListener(new EditProfileToggleClickListener(this));

      smsOptinButton.setOnClickListener(new EditProfileCheckClickListener(this));

      // From access level 2 the edit screen becomes a view screen. It gets a new title and
      // description, every input and opt-in button is disabled and greyed, and readOnly is set.
      if (accessLevel >= 2) {
         //Switch mode

         setupToolbar(getString(R.string.page_title_view_profile));
         setBackNavigationEnabled(true);
         descText.setText(getString(R.string.edit_profile_desc_2));

         firstNameInput.setEnabled(false);
         lastNameInput.setEnabled(false);
         mobileInput.setEnabled(false);
         emailInput.setEnabled(false);
         birthdayInput.setEnabled(false);
         genderInput.setEnabled(false);
         genderInput.setEnabled(false);
         postalCodeInput.setEnabled(false);
         promoCodeInput.setEnabled(false);
         emailOptinButton.setEnabled(false);
         smsOptinButton.setEnabled(false);

         // setButtonTintList exists only from API 21, so older devices keep the default button
         // tint while still getting the grey text below.
         if (android.os.Build.VERSION.SDK_INT >= 21) {
            emailOptinButton.setButtonTintList(getResources().getColorStateList(R.color.disable_color));
            smsOptinButton.setButtonTintList(getResources().getColorStateList(R.color.disable_color));
         }

         emailOptinButton.setTextColor(getResources().getColorStateList(R.color.disable_color));
         smsOptinButton.setTextColor(getResources().getColorStateList(R.color.disable_color));

         readOnly = true;
         // Rebuilding the menu lets onPrepareOptionsMenu hide the save item now that readOnly is
         // true.
         invalidateOptionsMenu();
      }

   }

   /**
    * Asks the application's DataController to log in again, passing this activity and null.
    */
   public void refreshSession() {
      ((DataController) getApplicationContext())
         .requestLogin(this, null);
   }

   @Override
   public boolean onCreateOptionsMenu(Menu menu) {
      getMenuInflater().inflate(R.menu.save_menu, menu);
      return super.onCreateOptionsMenu(menu);
   }

   @Override
   public boolean onOptionsItemSelected(final MenuItem item) {

      final int id = item.getItemId();

      if (id == R.id.action_save) {
         // The save tap is logged under screenName before the save starts.
         logAnalyticsEvent(screenName, "Edit Profile - Save Profile Changes", false);
         saveProfile();
         return true;
      }

      return super.onOptionsItemSelected(item);
   }

   @Override
   public boolean onPrepareOptionsMenu(final Menu menu) {

      // In read-only mode the first menu item is disabled and its icon alpha set to 0. Otherwise
      // it follows saveEnabled, with alpha 255 when saving is allowed and 130 when it is not.
      if (readOnly) {
         menu.getItem(0).setEnabled(false);
         menu.getItem(0).getIcon().setAlpha(0);
      } else {
         menu.getItem(0).setEnabled(saveEnabled);
         menu.getItem(0).getIcon().setAlpha(saveEnabled ? 255 : 130);
      }

      return true;
   }

   public void saveProfile() {

      // The form is read again here so the request reflects the current text even if no watcher
      // ran.
      readFormIntoProfile ();

      String errors = validateForm();

      // Any validation message blocks the save and is shown as a short toast.
      if (!AppUtils.isBlank(errors)) {

         Toast.makeText(this, errors, Toast.LENGTH_SHORT).show();

      } else {

         // profileToSave is the same object as profile. The fields set below therefore also reach
         // the profile that SaveCallback serializes or stores.
         final Profile profileToSave = profile;

         showProgressDialog(getString(R.string.msg_progress_loading));

         // Session token, points, membership and verification data are not on the form, so they
         // are copied from the stored profile. Unit number and street address are sent as null.
         String   sessionToken = AppUtils.getProfile(this).getSessionToken();
         String pointsBalance  = AppUtils.getProfile(this).getPointsBalance();
         long pointsExpiring   = AppUtils.getProfile(this).getPointsExpiring();
         String pointsExpDate  = AppUtils.getProfile(this).getPointsExpiringDate();
         long upgradePoints    = AppUtils.getProfile(this).getUpgradeAmtRequired();
         double amountSpent    = AppUtils.getProfile(this).getAmountSpent();
         String memberType     = AppUtils.getProfile(this).getMemberType();
         boolean vaapVerified  = AppUtils.getProfile(this).isVaapVerified();
         String verifiedTime   = AppUtils.getProfile(this).getVaapVerifiedAt();

         profileToSave.setSessionToken(sessionToken);
         profileToSave.setPointsBalance(pointsBalance);
         profileToSave.setPointsExpiring(pointsExpiring);
         profileToSave.setPointsExpiringDate(pointsExpDate);
         profileToSave.setUpgradeAmtRequired(upgradePoints);
         profileToSave.setAmountSpent(amountSpent);
         profileToSave.setMemberType(memberType);
         profileToSave.setVaapVerified(vaapVerified);
         profileToSave.setVaapVerifiedAt(verifiedTime);
         profileToSave.setUnitNo(null);
         profileToSave.setStreetAddress(null);

         k_2 request = new EditProfileRequest(this, profileToSave);
         // A retry policy from SdkUtil is attached before the request is submitted with
         // SaveCallback.
         request.i = SdkUtil.createRetryPolicy();

         getSpiceManager().a(request, null, -1L, new SaveCallback());
      }

   }

   public final void readFormIntoProfile() {

      // Every text value is trimmed, and opt-ins are stored as "1" or "0". Fields that are not on
      // the form stay unset.
      profile = new Profile();
      profile.setFirstName (firstNameInput.getText().toString().trim());
      profile.setLastName(lastNameInput.getText().toString().trim());
      profile.setMobileNo(mobileInput.getText().toString().trim());
      profile.setEmail(emailInput.getText().toString().trim());
      profile.setBirthday(birthdayInput.getText().toString().trim());
      profile.setGender(genderInput.getText().toString().trim());
      profile.setPostalCode(postalCodeInput.getText().toString().trim());
      profile.setPromoCode(promoCodeInput.getText().toString().trim());
      profile.setIsOptinEmail(emailOptinButton.isChecked() ? "1" : "0");
      profile.setIsOptinSms(smsOptinButton.isChecked() ? "1" : "0");

      // Area code "60" is set only when the product_flavor_dev string equals
      // "productionDisableTest"; otherwise it stays unset.
      if (getString(R.string.product_flavor_dev)
              .equals("productionDisableTest")) {
         profile.setAreaCode("60");
      }

   }

   public String validateForm() {

      String email = AuthHeaderBuilder.getText(emailInput);
      mobileInput.getText().toString().trim();
      String postalCode = AuthHeaderBuilder.getText(postalCodeInput);

      // Each check appends either its message or an empty string, so the result is empty only when
      // both checks pass. When both fail, the postal code message follows the email message with
      // no separator.
      String errors = AuthHeaderBuilder.createBuilder("")
            .append(AppUtils.isEmailAddress(email) ? "" : getString(R.string.email_format_invalid)).toString();
      return AuthHeaderBuilder.createBuilder(errors)
            .append(AppUtils.isSixDigitNumber(postalCode) ? "" : getString(R.string.invalid_postal_code)).toString();
   }

   /**
    * Marks the form as changed and rebuilds profile. Saving is allowed only when first name, last
    * name, email, gender and postal code are all non-blank; mobile, birthday and promo code may be
    * empty. The menu is invalidated in both cases so the save item follows the result.
    */
   public boolean isFormValid() {
      hasChanges = true;
      readFormIntoProfile();
      if (AppUtils.isBlank(profile.getFirstName()) ||
          AppUtils.isBlank(profile.getLastName())  ||
          AppUtils.isBlank(profile.getEmail())     ||
          AppUtils.isBlank(profile.getGender())    ||
          AppUtils.isBlank(profile.getPostalCode()))
      {
         saveEnabled = false;
         invalidateOptionsMenu();
         return false;
      }
      saveEnabled = true;
      invalidateOptionsMenu();
      return true;
   }

   @Override
   public void onBackPressed(){
      // With changes pending, a confirmation dialog is shown instead of leaving. What its buttons
      // then do is up to MembershipRequiredDialog.
      if (hasChanges) {
         MembershipRequiredDialog dialog = new MembershipRequiredDialog(this, "Are You Sure?",
                 "Your unsaved changes will be discarded, do you wish to proceed?",
                 "OKAY", "No, I wish to continue my changes", "edit profile");
         dialog.show();
      } else {
         super.onBackPressed();
      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {

   super.onActivityResult(requestCode , resultCode, data);

      // A successful verification closes this screen with RESULT_OK. Any other result keeps the
      // form open.
      if (requestCode == verifyRequestCode) {
         if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
         }
      }
   }

   /**
    * Receives the outcome of the save request. Both handlers dismiss the progress dialog first.
    */
   private class SaveCallback
         implements c_2 {

      @Override
      public void a(Object o) {

         Profile profileSaved = (Profile) o;
         dismissProgressDialog();
         // A status of exactly "0" leads to verification: the profile goes as JSON in the
         // "profile" extra to EditProfileVerificationActivity. A blank status or any other value,
         // such as "1", takes the saved branch.
         if (!AppUtils.isBlank(profileSaved.getStatus()) && profileSaved.getStatus().contentEquals("0")) {
            Intent intent = new Intent (EditProfileActivity.this, EditProfileVerificationActivity.class);
            intent.putExtra("profile", new Gson().toJson(profile));
            EditProfileActivity.this.startActivityForResult(intent, verifyRequestCode);
            EditProfileActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.stay);

         } else {
            // The edited profile is stored locally, the main screen is refreshed through
            // MainActivity.instance, and a new login is requested before the screen returns
            // RESULT_OK.
            AppUtils.saveProfile(EditProfileActivity.this, profile);
            //Update main content after a profile save.
            MainActivity.instance.refreshMainContent(null, false);

            //Refresh the session.
            refreshSession();

            setResult (Activity.RESULT_OK);
            finish();
         }

      }

      @Override
      public void a(final d_2 e) {
         dismissProgressDialog();
         // The failure is turned into a ServerError, and its message is shown in a dialog attached
         // to MainActivity.instance. This activity then finishes with RESULT_CANCELED.
         ServerError error = SdkUtil.buildServerError(EditProfileActivity.this, e);

            final DataController controller = (DataController) getApplicationContext();

            error.getErrorMsg();
            new ExpandableTextDialog(MainActivity.instance, getString(R.string.title_server_error), error.getErrorMsg()).show();
            setResult (Activity.RESULT_CANCELED);
            finish();
      }
   }

}
