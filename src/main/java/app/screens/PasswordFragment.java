/*
 * Runs the password step of sign-up. bindSection builds the terms text with two clickable links
 * and wires up the fields. isInputValid and getValidationError check the input, and onProceed
 * registers the Profile held by SignUpActivity. A successful registration starts a login with the
 * same profile, and a successful login saves the returned profile and interests and finishes the
 * activity with RESULT_OK. The progress dialog shown in onProceed stays up across both requests
 * until login succeeds or either request fails.
 */
package app.screens;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.SignUpActivity;
import com.braravia.asiamalls.model.Interest;
import com.braravia.asiamalls.model.LoginResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.ServerResponse;
import com.braravia.asiamalls.model.SignUpSection;

import app.callbacks2.BaseActivity;
import app.api.request.LoginRequest;
import app.api.request.RegisterRequest;
import app.dialog2.ExpandableTextDialog;
import app.tracking.AnalyticsEvent;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;

import sg.com.asiamalls.android.R;

public class PasswordFragment extends SignUpSectionFragment {

    /**
     * Created only by saveProfile, so it handles the login that follows a successful registration.
     * On success it saves the returned profile and finishes the activity, then refreshes the
     * session and stores the profile's interests.
     */
    private class LoginCallback implements c_2<LoginResponse> {

        @Override
        public void a(LoginResponse loginResponse) {
            ((DataController) activity.getApplicationContext()).fetchAppVersion();

            SdkUtil.enqueue(new AnalyticsEvent("LOGIN_EVENT_TOKEN"));
            ((BaseActivity) activity).logFacebookEvent("Login", false);
            ((BaseActivity) activity).dismissProgressDialog();

            // Saved from the server's response rather than from the locally built Profile.
            AppUtils.saveProfile(activity, loginResponse.getProfile());

            ((BaseActivity) activity).setResult(Activity.RESULT_OK);
            ((BaseActivity) activity).finish();
            ((BaseActivity) activity).overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

            ((DataController) activity.getApplicationContext()).refreshSession();
            /* save interest selection for this user */
            Interest.saveInterestSelection(activity, loginResponse.getProfile().getInterests());

        }

        /**
         * Dismisses the progress dialog and shows the server error message in an
         * ExpandableTextDialog; nothing is retried.
         */
        @Override
        public void a(d_2 e) {
            ((BaseActivity) activity).dismissProgressDialog();
            ServerError error = SdkUtil.buildServerError(activity, e);
            new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_server_error), error.getErrorMsg()).show();

        }
    }

    private class RegisterCallback implements c_2<ServerResponse> {

        /**
         * The Profile sent for registration, kept so the follow-up login uses the same data.
         */
        public Profile profile;

        public RegisterCallback(Profile profile) {
            this.profile = profile;
        }

        @Override
        public void a(ServerResponse loginResponse) {
            ((BaseActivity) activity).logFacebookEvent("fb_mobile_complete_registration", false);
            ((DataController) activity.getApplicationContext()).fetchMetadata();

            SdkUtil.enqueue(new AnalyticsEvent("REGISTRATION_EVENT_TOKEN"));
            // Starts the login request with the registered profile, and the progress dialog stays
            // open for it.
            saveProfile(profile);
        }

        /**
         * Uses the same error handling as LoginCallback.
         */
        @Override
        public void a(d_2 e) {
            ((BaseActivity) activity).dismissProgressDialog();
            ServerError error = SdkUtil.buildServerError(activity, e);
            new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_server_error), error.getErrorMsg()).show();
        }
    }

    public TextView termsText;
    public EditText passwordField;
    public EditText confirmPasswordField;
    public ImageView revealPasswordIcon;
    public ImageView revealConfirmIcon;

    /**
     * Reveal state for each field, false at start and changed through the static setters below.
     */
    public boolean passwordRevealed = false;
    public boolean confirmRevealed = false;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup root) {
        return inflater.inflate(R.layout.sign_up_section_password_fragment, root, false);
    }

    @Override
    public void bindSection(View view, SignUpSection section) {
        if (!isAdded()) return;

        termsText = (TextView) view.findViewById(R.id.txt_terms_and_conditions);
        // The white link color matches the white color span set on the text below.
        termsText.setLinkTextColor(activity.getResources().getColor(R.color.white));

        // Span offsets are counted back from the end after each append. The 42-character prefix
        // plus the 20 characters of Terms and Conditions gives length 62, so that link spans 42 to
        // 62. After " and " the length is 67, and the 14 characters of Privacy Policy put that
        // link at 67 to 81.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("By Signing Up, you're agreeing to Rewardo ");
        stringBuilder.append("Terms and Conditions");
        stringBuilder.setSpan(new TermsClickableSpan(PasswordFragment.this), stringBuilder.length() - 20, stringBuilder.length(), 0);
        stringBuilder.append(" and ");
        // The white color span starts at index 32 of the prefix and ends where " and " ends.
        stringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 32, stringBuilder.length(), 0);
        stringBuilder.append("Privacy Policy");
        stringBuilder.setSpan(new PrivacyPolicyClickableSpan(PasswordFragment.this), stringBuilder.length() - 14, stringBuilder.length(), 0);
        stringBuilder.append(".");

        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        termsText.setMovementMethod(LinkMovementMethod.getInstance());
        termsText.setText(stringBuilder, TextView.BufferType.SPANNABLE);

        passwordField = (EditText) view.findViewById(R.id.edit_txt_pwd);
        confirmPasswordField = (EditText) view.findViewById(R.id.edit_txt_confirm_pwd);
        revealConfirmIcon = (ImageView) view.findViewById(R.id.reveal_imageview_confirm);
        revealPasswordIcon = (ImageView) view.findViewById(R.id.reveal_imageview);

        passwordField.addTextChangedListener(new PasswordTextWatcher(PasswordFragment.this));
        confirmPasswordField.addTextChangedListener(new ConfirmPasswordTextWatcher(PasswordFragment.this));

        confirmPasswordField.setOnEditorActionListener(new EditorActionListener(PasswordFragment.this));
        revealPasswordIcon.setOnClickListener(new PasswordToggleClickListener(PasswordFragment.this));
        revealConfirmIcon.setOnClickListener(new ConfirmPasswordToggleClickListener(PasswordFragment.this));
    }

    @Override
    public boolean isInputValid() {

        String password = AuthHeaderBuilder.getText(passwordField);
        String passwordConfirm = AuthHeaderBuilder.getText(confirmPasswordField);

        if (!AppUtils.isBlank(password) && !AppUtils.isBlank(passwordConfirm)) {
            setNextButtonEnabled(true);
            return true;
        } else {
            setNextButtonEnabled(false);
        }

        return false;
    }

    @Override
    public String getValidationError() {

        String error = "";

        String password = AuthHeaderBuilder.getText(passwordField);
        String passwordConfirm = AuthHeaderBuilder.getText(confirmPasswordField);

        if (!AppUtils.isBlank(password) && !AppUtils.isBlank(passwordConfirm) && !password.equals(passwordConfirm)) {
            error = AuthHeaderBuilder.createBuilder(error).append(activity.getString(R.string.password_and_confirmation_different)).toString();
        }

        // The strength check runs only when no mismatch was found, so at most one message is
        // returned. A mismatched weak password reports only the mismatch, and when either field is
        // blank only strength is tested.
        if (AppUtils.isBlank(error)) {
            error = AuthHeaderBuilder.createBuilder(error).append(!AppUtils.isStrongPassword(password) ? activity.getString(R.string.password_format_invalid) : "").toString();
        }

        return error;
    }

    @Override
    public void onProceed() {

        if (!isAdded()) return;

        // This Profile object belongs to SignUpActivity and is filled in here, with the password
        // trimmed before it is stored.
        Profile profile = ((SignUpActivity) activity).profile;
        profile.setPassword(passwordField.getText().toString().trim());

        ((BaseActivity) activity).showProgressDialog(getString(R.string.progress_msg_registering_account));
        // The player id is attached before the RegisterRequest is built from the profile.
        profile.setPlayerId(AppUtils.getPlayerId(activity));
        RegisterRequest registerRequest = new RegisterRequest(activity, profile);
        registerRequest.i = SdkUtil.createRetryPolicy();
        ((BaseActivity) activity).getSpiceManager().a(registerRequest, null, -1L, new RegisterCallback(profile));
        ((SignUpActivity) activity).goToNextPage();
    }

    /**
     * Sends a LoginRequest for the given profile with a fresh retry policy; the profile itself is
     * saved later, in LoginCallback, from the server's reply.
     */
    public final void saveProfile(Profile profile) {
        LoginRequest loginRequest = new LoginRequest(activity, profile);
        loginRequest.i = SdkUtil.createRetryPolicy();
        ((BaseActivity) activity).getSpiceManager().a(loginRequest, null, -1L, new LoginCallback());
    }

    /**
     * Static accessors for the fields and reveal flags, for code outside this class that holds a
     * PasswordFragment.
     */
    public static EditText getConfirmPasswordField(PasswordFragment o) { return o.confirmPasswordField; }
    public static boolean getConfirmRevealed(PasswordFragment o) { return o.confirmRevealed; }
    public static void setConfirmRevealed(PasswordFragment o, boolean v) { o.confirmRevealed = v; }
    public static EditText getPasswordField(PasswordFragment o) { return o.passwordField; }
    public static boolean getPasswordRevealed(PasswordFragment o) { return o.passwordRevealed; }
    public static void setPasswordRevealed(PasswordFragment o, boolean v) { o.passwordRevealed = v; }
    public static ImageView getRevealConfirmIcon(PasswordFragment o) { return o.revealConfirmIcon; }
    public static ImageView getRevealPasswordIcon(PasswordFragment o) { return o.revealPasswordIcon; }
}
