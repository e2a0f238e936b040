/*
 * Signs a user in either by mobile number or by NRIC with a password, switching between the two
 * forms through showMobileLogin and showNricLogin. Text watchers call updateSignInButtonState to
 * enable the button, and the sign-in action reaches performSignIn, which posts the login request
 * and passes the response to a callback class. Those callbacks use the static helpers here to
 * store profileData and show dialogs. A REQUEST_CODE_LOGIN result then saves the profile and
 * preferences and leaves through navigateToMain. loginState, read at creation, decides whether the
 * guest and sign-up options are shown and whether leaving opens MainActivity.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.core.client.screens.NricTextWatcher;
import app.core.client.screens.PasswordEditorActionListener;
import app.core.client.screens.PasswordTextWatcher;
import app.core.client.screens.PhoneTextWatcher;
import app.callbacks2.SignInCallback;
import app.callbacks2.SignInAlertListener;
import app.callbacks2.SignInBackListener;
import app.callbacks2.SignInClickListener;
import app.callbacks2.SignInDialogListener;
import app.callbacks2.SignInDialogListener2;
import app.callbacks2.SignInForgotListener;
import app.callbacks2.SignInOpenListener;
import app.callbacks2.SignInResponseCallback;
import app.callbacks2.SignInRevealClickListener;
import app.callbacks2.UnableToLoginClickListener;
import app.dialog.DualButtonDialog;
import app.dialog.SingleButtonDialog;
import app.dialog2.ExpandableTextDialog;
import app.util.ApiRequests;
import app.util.AppUtils;

import common.helper.AuthHeaderBuilder;

import app.tracking.SdkUtil;
import app.tracking.AnalyticsEvent;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.ErrorDetail;
import com.braravia.asiamalls.model.Interest;
import com.braravia.asiamalls.model.ProfileData;

import h.f_2;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class SignInActivity extends BaseActivity {

  /**
   * In onActivityResult, an OK result for 2000 or 2001 closes this screen with OK too, and 2003
   * completes the login.
   */
  public static int REQUEST_CODE_CONTINUE = 2000;
  public static int REQUEST_CODE_RESUME = 2001;
  public static int REQUEST_CODE_LOGIN = 2003;
  /**
   * nricField and phoneField take turns being visible depending on loginMode, while passwordField
   * serves both modes.
   */
  public EditText nricField, passwordField, phoneField;
  public TextView continueAsGuestView, signUpView, forgotPasswordView, messageView, optionView;
  public Button signInButton;
  public ImageView revealImage;
  public ProfileData profileData;
  /**
   * Stored through setPasswordShown and read through getPasswordShown, so code outside this class
   * can track whether the password is revealed.
   */
  public boolean passwordShown = false;

  public enum LoginMode {
    MOBILE,
    NRIC
  }

  public LoginMode loginMode = LoginMode.MOBILE;
  /**
   * Transition phase from AppUtils. Values of 2 or more hide the sign-up, guest and help options,
   * and make navigateToMain start MainActivity.
   */
  public int loginState = 1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_in_activity);
    setAnalyticsScreen(getString(R.string.page_login));

    loginState = AppUtils.getTransitionPhase(this);

    ImageView background = (ImageView) findViewById(R.id.img_bg);
    nricField = (EditText) findViewById(R.id.edit_txt_nric);
    passwordField = (EditText) findViewById(R.id.edit_txt_pwd);
    phoneField = (EditText) findViewById(R.id.edit_txt_phone);

    //TextChangeListener to make sign in button enable or disable.
    nricField.addTextChangedListener(new NricTextWatcher(this));
    passwordField.addTextChangedListener(new PasswordTextWatcher(this));
    phoneField.addTextChangedListener(new PhoneTextWatcher(this));

    continueAsGuestView = (TextView) findViewById(R.id.txt_continue_as_guest);
    signUpView = (TextView) findViewById(R.id.txt_sign_up);
    forgotPasswordView = (TextView) findViewById(R.id.txt_forgot_password);
    signInButton = (Button) findViewById(R.id.btn_signin);
    messageView = (TextView) findViewById(R.id.message_textview);
    revealImage = (ImageView) findViewById(R.id.reveal_image);
    optionView = (TextView) findViewById(R.id.option_textview);

    // Disable Button by default.
    setSignInButtonEnabled(false);

    background.setImageResource(R.drawable.img_bg_login);

    continueAsGuestView.setOnClickListener(new SignInBackListener(this));
    signUpView.setOnClickListener(new SignInClickListener(this));
    forgotPasswordView.setOnClickListener(new SignInOpenListener(this));
    signInButton.setOnClickListener(new SignInForgotListener(this));
    passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
    //Prefill test login details when the flavor resource reads "production".
    if ("production".equals(getString(R.string.product_flavor_dev))) {

      nricField.setText("S0000001A");
      passwordField.setText("YOUR_TEST_PASSWORD_1");

        nricField.setText("S0000002B");
        passwordField.setText("YOUR_TEST_PASSWORD_2");
    }

    optionView.setOnClickListener(new UnableToLoginClickListener(this));
    revealImage.setOnClickListener(new SignInRevealClickListener(this));
    // The mobile form is the default, and showMobileLogin also clears all three fields.
    showMobileLogin();

    if (loginState >= 2) {
      signUpView.setVisibility(View.INVISIBLE);
      optionView.setVisibility(View.INVISIBLE);
      continueAsGuestView.setVisibility(View.INVISIBLE);
    }

    setupToolbar("");
    h().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);

    // A "signInMode" extra equal to "NRIC" switches to the NRIC form after setup; any other value,
    // or none, keeps the mobile form.
    String signInMode = getIntent().getStringExtra("signInMode");
    if (signInMode != null && signInMode.equals("NRIC")) {
      showNricLogin();
    }
  }

  /**
   * finish() runs first. MainActivity is started only when loginState is 2 or more; otherwise the
   * screen just closes back to its caller.
   */
  public final void navigateToMain() {
    finish();
    if (loginState >= 2) {
      startActivity(new Intent(this, MainActivity.class));
      overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
  }

  /**
   * Each switch clears every field, so text typed in one mode never carries over. It also sets
   * loginMode, which performSignIn and updateSignInButtonState branch on.
   */
  public final void showMobileLogin() {
    messageView.setVisibility(View.GONE);
    nricField.setVisibility(View.GONE);
    phoneField.setVisibility(View.VISIBLE);
    loginMode = LoginMode.MOBILE;
    nricField.setText("");
    phoneField.setText("");
    passwordField.setText("");
    optionView.setText(getString(R.string.still_use_nric_login));
  }

  /**
   * The NRIC form also shows the message view that the mobile form hides.
   */
  public final void showNricLogin() {
    messageView.setVisibility(View.VISIBLE);
    nricField.setVisibility(View.VISIBLE);
    phoneField.setVisibility(View.GONE);
    loginMode = LoginMode.NRIC;
    nricField.setText("");
    phoneField.setText("");
    passwordField.setText("");
    optionView.setText(getString(R.string.use_mobile_number_to_login));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == REQUEST_CODE_CONTINUE) {
      //finish current activity if child activity return OK
      if (resultCode == RESULT_OK) {
        setResult(RESULT_OK);
        finish();
      }
    } else if (requestCode == REQUEST_CODE_RESUME) {
      if (resultCode == RESULT_OK) {
        setResult(RESULT_OK);
        finish();
      }
    } else if (requestCode == REQUEST_CODE_LOGIN) {
      // On success the profile in profileData, set earlier through setProfileData, is saved and
      // the session refreshed. Stored shopping interests are cleared before the widget selection
      // and interests are written.
      if (RESULT_OK == resultCode) {
        ((DataController) getApplicationContext()).fetchAppVersion();

        AnalyticsEvent loginEvent = new AnalyticsEvent("YOUR_EVENT_TOKEN");
        SdkUtil.enqueue(loginEvent);
        logFacebookEvent("Login", false);
        if (profileData != null) {
          AppUtils.saveProfile(this, profileData.getProfile());
          ((DataController) getApplicationContext()).refreshSession();
          String interestWidgetSelection = profileData.getProfile().getWidgetPreferences();
          AppUtils.clearShoppingInterests(this);
          AppUtils.saveWidgetSelection(this, interestWidgetSelection);
          Interest.saveInterestSelection(this, profileData.getProfile().getInterests());

          // A null result intent is replaced with an empty one, so the caller always gets a
          // non-null intent with RESULT_OK.
          if (data == null) {
            data = new Intent();
          }
          setResult(RESULT_OK, data);
          navigateToMain();
          overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } else {
          // If profileData was never set, a generic server error dialog appears and the screen
          // stays open.
          new ExpandableTextDialog(this, getString(R.string.title_server_error),
                  getString(R.string.msg_error_generic)).show();
        }
      }
    } else if (requestCode == 121) {
      // Any result for request 121, whatever its result code, switches to the NRIC form.
      showNricLogin();
    }
  }

  /**
   * Handles the onOptionsItemSelected event for the toolbar.
   *
   * @param item Menu item selected.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Static setter that callback classes use to store the login response; it returns the same value
   * it stores.
   */
  public static ProfileData setProfileData(SignInActivity signInActivity,
      ProfileData profileData) {
    signInActivity.profileData = profileData;
    return profileData;
  }

  /**
   * These static wrappers let callback classes outside this activity open its dialogs and leave
   * the screen.
   */
  public static void showErrorWithCallback(SignInActivity signInActivity,
      ErrorDetail response) {
    signInActivity.showErrorDialogWithCallback(response);
  }

  public static void showRetryDialog(SignInActivity signInActivity,
      ErrorDetail response) {
    signInActivity.showRetryDialog(response);
  }

  public static void showRetryDialogAlt(SignInActivity signInActivity,
      ErrorDetail response) {
    signInActivity.showRetryDialogAlt(response);
  }

  public static void finishToMain(SignInActivity signInActivity) {
    signInActivity.navigateToMain();
  }

  public static void showErrorDialog(SignInActivity signInActivity,
      ErrorDetail response) {
    signInActivity.showErrorDialog(response);
  }

  public static void performSignIn(SignInActivity signInActivity) {
    // In mobile mode the request uses the raw, untrimmed phone and password text, and the response
    // goes to SignInCallback.
    if (signInActivity.loginMode == LoginMode.MOBILE) {
      signInActivity.hideKeyboard();
      String mobileNo = signInActivity.nricField.getText().toString().trim();
      String password = signInActivity.passwordField.getText().toString().trim();

      //Display progress dialog
      signInActivity
          .showProgressDialog(signInActivity.getString(R.string.msg_progress_signing_in));

      f_2 call =
          ApiRequests.getClient().a(ApiRequests
              .postMobileLoginRequest(signInActivity, signInActivity.phoneField.getText().toString(),
                  signInActivity.passwordField.getText().toString
                      ()));
      call.a(
          new SignInCallback(signInActivity));
    } else {
      signInActivity.hideKeyboard();
      String nric = AuthHeaderBuilder.getText(signInActivity.nricField);
      String password = signInActivity.passwordField.getText().toString().trim();
      String playerId = AppUtils.getPlayerId(signInActivity);
      //Check if NRIC and password are valid
      String errorMsg = "";

      // A blank password sets the mandatory-field message. Otherwise the NRIC must have nine
      // characters: the first is one of S, T, F, G or K in either case, characters two to eight
      // parse as a number, and the last is a single letter. For example, "s1234567d" passes, while
      // "A1234567D" fails on its first letter.
      if (AppUtils.isBlank(password)) {
        errorMsg =
            AuthHeaderBuilder.createBuilder("")
                .append(String
                    .format(signInActivity.getString(R.string.sign_up_mandatory), "NRIC/FIN no."))
                .toString();
      } else {
        List<String> array = new ArrayList<>();
        array.add("S");
        array.add("T");
        array.add("F");
        array.add("G");
        array.add("K");
        boolean isNricValid = false;
        if (!AppUtils.isBlank(nric) && nric.length() == 9) {
          String firstDigit = nric.substring(0, 1).toUpperCase();
          String middleDigit = nric.substring(1, 8);
          String lastDigit = nric.substring(nric.length() - 1, 9).toUpperCase();
          if (array.contains(firstDigit)) {
            boolean isMiddleDigitNumeric;
            try {
              // parseDouble also accepts forms such as "1234.56" or "1e23456", so this checks that
              // the middle part parses as a number, not that every character is a digit.
              Double.parseDouble(middleDigit);
              isMiddleDigitNumeric = true;
            } catch (NumberFormatException nfe) {
              isMiddleDigitNumeric = false;
            }
            isNricValid = isMiddleDigitNumeric && lastDigit.matches("^[a-zA-Z]$");
          }
        }
        if (!isNricValid) {
          errorMsg =
              AuthHeaderBuilder.createBuilder("")
                  .append(signInActivity.getString(R.string.sg_nric_format_invalid)).toString();
        }
      }

      // A blank password appends the Password mandatory message to whatever errorMsg already
      // holds.
      if (AppUtils.isBlank(password)) {
        errorMsg =
            AuthHeaderBuilder.createBuilder(errorMsg)
                .append(String.format(signInActivity.getString(R.string.sign_up_mandatory),
                    "Password")).toString();
      }

      //Display progress dialog
      f_2 call =
          AuthHeaderBuilder.withProgress(signInActivity,
              R.string.msg_progress_signing_in).a(ApiRequests
              .postNricLoginRequest(signInActivity, signInActivity.nricField.getText().toString(),
                  signInActivity.passwordField.getText().toString
                      ()));
      // The NRIC request takes the raw nricField and passwordField text, and the response goes to
      // SignInResponseCallback.
      call.a(
          new SignInResponseCallback(signInActivity));
    }
  }

  /**
   * In NRIC mode the button is enabled when both the NRIC and the password are non-blank. In
   * mobile mode the trimmed password must also be at least six characters, so "abc12" (five) keeps
   * it disabled. The method returns false in every case.
   */
  public static boolean updateSignInButtonState(SignInActivity signInActivity) {
    String nric = AuthHeaderBuilder.getText(signInActivity.nricField);
    String password = signInActivity.passwordField.getText().toString().trim();
    String playerId = AppUtils.getPlayerId(signInActivity);

    String mobile = AuthHeaderBuilder.getText(signInActivity.phoneField);
    if (signInActivity.loginMode == LoginMode.NRIC) {
      if (!AppUtils.isBlank(nric) && !AppUtils.isBlank(password)) {
        signInActivity.setSignInButtonEnabled(true);
      }else {
        signInActivity.setSignInButtonEnabled(false);
      }
    } else if (signInActivity.loginMode == LoginMode.MOBILE) {
      if (!AppUtils.isBlank(mobile) && !AppUtils.isBlank(password) && password.length() >= 6) {
        signInActivity.setSignInButtonEnabled(true);
      } else {
        signInActivity.setSignInButtonEnabled(false);
      }
    }
    return false;
  }

  /**
   * Toggle button's background and text color according to its enabled state.
   *
   * @param isEnabled Whether the button is enabled.
   */
  public final void setSignInButtonEnabled(boolean isEnabled) {
    signInButton.setEnabled(isEnabled);
    if (isEnabled) {
      signInButton.setTextColor(getResources().getColor(R.color.white));
      signInButton
          .setBackground(getResources().getDrawable(R.drawable.rounded_corner_transparent_white_bordered_button));
    } else {
      signInButton.setTextColor(getResources().getColor(R.color.sign_in_btn_text_color));
      signInButton.setBackground(getResources().getDrawable(R.drawable.rounded_corner_transparent_button));
    }
  }

  /**
   * Static setter for passwordShown that returns the value it stores.
   */
  public static boolean setPasswordShown(SignInActivity signInActivity, boolean b) {
    signInActivity.passwordShown = b;
    return b;
  }

  /**
   * Both retry dialogs offer sign up and try again. They differ only in the listener:
   * SignInAlertListener here, SignInDialogListener in showRetryDialog.
   */
  public final void showRetryDialogAlt(ErrorDetail errorDetail) {
    new DualButtonDialog(this, errorDetail.getTitle(), errorDetail.getMessage(),
        getString(R.string.label_sign_up), getString(R.string.label_try_again),
        new SignInAlertListener(this)).show();
  }

  /**
   * A plain OK dialog with no listener. showErrorDialogWithCallback is identical apart from
   * attaching SignInDialogListener2.
   */
  public final void showErrorDialog(ErrorDetail errorDetail) {
    new SingleButtonDialog(this, errorDetail.getTitle(), errorDetail.getMessage(),
        getString(R.string.dialog_action_ok), false,
        null).show();
  }

  public final void showErrorDialogWithCallback(ErrorDetail errorDetail) {
    new SingleButtonDialog(this, errorDetail.getTitle(), errorDetail.getMessage(),
        getString(R.string.dialog_action_ok), false,
        new SignInDialogListener2(this)).show();
  }

  /**
   * Sets the application-wide pending-favourites flag before opening sign up with request code
   * 101.
   */
  public static void startSignInRequest(SignInActivity signInActivity) {
    ((DataController) signInActivity.getApplicationContext()).hasPendingFavourites = true;
    signInActivity.openSignUp(101);
  }

  public final void showRetryDialog(ErrorDetail errorDetail) {
    new DualButtonDialog(this, errorDetail.getTitle(), errorDetail.getMessage(),
        getString(R.string.label_sign_up), getString(R.string.label_try_again),
        new SignInDialogListener(this)).show();
  }

  /**
   * These static getters expose loginMode, passwordShown, the password field and the reveal image
   * to code outside this class.
   */
  public static LoginMode getLoginMode(SignInActivity signInActivity) {
    return signInActivity.loginMode;
  }

  public static void showMobileLoginFor(SignInActivity signInActivity) {
    signInActivity.showMobileLogin();
  }

  public static boolean getPasswordShown(SignInActivity signInActivity) {
    return signInActivity.passwordShown;
  }

  public static EditText getPasswordField(SignInActivity signInActivity) {
    return signInActivity.passwordField;
  }

  public static ImageView getRevealImage(SignInActivity signInActivity) {
    return signInActivity.revealImage;
  }


}
