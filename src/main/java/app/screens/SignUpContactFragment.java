/*
 * One sign-up step that collects first name, last name, email and mobile, plus two news opt-in
 * choices. bindSection attaches a watcher to each field, and isInputValid enables next only when
 * all four are non-blank. onProceed checks the formats, then asks the server whether the email is
 * already used. Only a successful check opens the mobile confirmation dialog, and
 * ConfirmDialogListener handles the answer. Static accessors expose the fields and flags to
 * listener classes in this package.
 */
package app.screens;

import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.SignUpSection;

import sg.com.asiamalls.android.R;

import app.callbacks2.BaseActivity;
import app.dialog.DualButtonDialog;
import app.dialog2.ExpandableTextDialog;
import app.api.request.ValidateDuplicateRequest;
import common.helper.AuthHeaderBuilder;
import app.util.AppUtils;
import app.tracking.SdkUtil;

public class SignUpContactFragment extends SignUpSectionFragment {

    /**
     * Opt-in flags changed through the static setters below.
     */
    public boolean emailOptIn, mobileOptIn;
    public EditText firstNameField, lastNameField, emailField, mobileField;
    public RadioButton newsViaEmailButton, newsViaMobileButton;

    public static EditText getMobileField(SignUpContactFragment fragment) {
        return fragment.mobileField;
    }

    public static boolean isEmailOptIn(SignUpContactFragment fragment) {
        return fragment.emailOptIn;
    }

    public static RadioButton getNewsViaEmailButton(SignUpContactFragment fragment) {
        return fragment.newsViaEmailButton;
    }

    public static boolean isMobileOptIn(SignUpContactFragment fragment) {
        return fragment.mobileOptIn;
    }

    public static RadioButton getNewsViaMobileButton(SignUpContactFragment fragment) {
        return fragment.newsViaMobileButton;
    }

    public static void showConfirmDialog(SignUpContactFragment fragment) {
        fragment.showConfirmDialog();
    }

    /**
     * Returns the stored value, so a caller can set and test it in one expression.
     */
    public static boolean setEmailOptIn(SignUpContactFragment fragment, boolean emailOptIn) {
        fragment.emailOptIn = emailOptIn;
        return emailOptIn;
    }

    public static boolean setMobileOptIn(SignUpContactFragment fragment, boolean mobileOptIn) {
        fragment.mobileOptIn = mobileOptIn;
        return mobileOptIn;
    }

    @Override
    public void bindNextButton() {
        nextButton.setOnClickListener(new ClickDelegate(this));
    }

    @Override
    public void onProceed() {
        // Stops when detached, because the activity strings and dialogs below need an attached
        // host.
        if (!isAdded()) return;
        hideKeyboard();
        final String email = AuthHeaderBuilder.getText(emailField);
        final String mobile = AuthHeaderBuilder.getText(mobileField);
        // Joins the email message and then the mobile message, each only when its check fails; an
        // empty result means both formats passed.
        String validationErrorMessage = new StringBuilder(new StringBuilder()
                .append(!AppUtils.isValidEmail(email) ? activity.getString(R.string.email_format_invalid) : "").toString())
                .append(!AppUtils.isMobileNumber(mobile) ? activity.getString(R.string.mobile_no_must_have_8_digits) : "").toString();

        StringBuilder newString = new StringBuilder();
        // Splits on the line separator and rejoins with \n. String.split drops trailing empty
        // pieces, so "a\n\n" becomes "a".
        String[] newArray = validationErrorMessage.split(System.getProperty("line.separator"));
        for (int i = 0; i < newArray.length; i++) {
            if (i == newArray.length - 1)
                newString.append(newArray[i]);
            else {
                newString.append(newArray[i]);
                newString.append("\n");
            }
        }
        validationErrorMessage = newString.toString();
        // Both formats pass: show progress and send the duplicate-email request, whose callback
        // dismisses the progress.
        if (AppUtils.isBlank(validationErrorMessage)) {
            String email1 = emailField.getText().toString();
            ((BaseActivity) activity).showProgressDialog(getString(R.string.msg_progress_loading));
            c.s.a.a.e.k_2 request = new ValidateDuplicateRequest(activity, email1, null);
            request.i = SdkUtil.createRetryPolicy();
            // no cache key, expiry -1
            ((BaseActivity) activity).getSpiceManager().a(request, null,
                    -1L, new EmailCheckCallback(""));
        } else {
            // A message ending in "/" is shown without everything from its last "/" on, so "x/y/"
            // becomes "x/y".
            if (!AppUtils.isBlank(validationErrorMessage) && validationErrorMessage.endsWith("/")) {
                String substring = validationErrorMessage.substring(0, validationErrorMessage.lastIndexOf("/"));
                new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_validation_error), substring).show();
            } else {
                new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_validation_error), validationErrorMessage).show();
            }
        }
    }

    @Override
    public String getValidationError() {
        final String email = AuthHeaderBuilder.getText(emailField);
        final String mobile = AuthHeaderBuilder.getText(mobileField);
        String validationErrorMessage = new StringBuilder(new StringBuilder()
                .append(!AppUtils.isValidEmail(email) ? activity.getString(R.string.email_format_invalid) : "").toString())
                .append(!AppUtils.isMobileNumber(mobile) ? activity.getString(R.string.mobile_no_must_have_8_digits) : "").toString();

        StringBuilder newString = new StringBuilder();
        String[] newArray = validationErrorMessage.split(System.getProperty("line.separator"));
        for (int i = 0; i < newArray.length; i++) {
            if (i == newArray.length - 1)
                newString.append(newArray[i]);
            else {
                newString.append(newArray[i]);
                newString.append("\n");
            }
        }
        validationErrorMessage = newString.toString();
        return validationErrorMessage;
    }

    @Override
    public boolean isInputValid() {
        final String firstName = AuthHeaderBuilder.getText(firstNameField);
        final String lastName = AuthHeaderBuilder.getText(lastNameField);
        final String email = AuthHeaderBuilder.getText(emailField);
        final String mobile = AuthHeaderBuilder.getText(mobileField);
        boolean valid = !AppUtils.isBlank(firstName)
                && !AppUtils.isBlank(lastName)
                && !AppUtils.isBlank(email)
                && !AppUtils.isBlank(mobile);
        setNextButtonEnabled(valid);
        return valid;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.sign_up_section_contact_fragment, parent, false);
    }

    @Override
    public void bindSection(View contentView, SignUpSection section) {
        if (!isAdded()) return;
        TextView textView3 = (TextView) contentView.findViewById(R.id.txt_already_a_member);
        newsViaEmailButton = (RadioButton) contentView.findViewById(R.id.radio_btn_news_update_via_email);
        newsViaMobileButton = (RadioButton) contentView.findViewById(R.id.radio_btn_news_update_via_mobile);
        firstNameField = (EditText) contentView.findViewById(R.id.edit_txt_first_name);
        lastNameField = (EditText) contentView.findViewById(R.id.edit_txt_last_name);
        emailField = (EditText) contentView.findViewById(R.id.edit_txt_email);
        mobileField = (EditText) contentView.findViewById(R.id.edit_txt_mobile_no);

        firstNameField.addTextChangedListener(new FirstNameWatcher(this));
        lastNameField.addTextChangedListener(new LastNameWatcher(this));
        emailField.addTextChangedListener(new EmailWatcher(this));
        mobileField.addTextChangedListener(new MobileWatcher(this));
        mobileField.setOnEditorActionListener(new MobileEditorActionListener(this));

        // Adds the underline flag to the existing paint flags so the "already a member" text looks
        // like a link.
        textView3.setPaintFlags(textView3.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView3.setOnClickListener(new SignUpOkClickListener(this));
        newsViaEmailButton.setOnClickListener(new CheckboxToggleListener(this));
        newsViaMobileButton.setOnClickListener(new ToggleClickListener(this));
        if (getString(R.string.product_flavor_dev).equals("productionDisableTest")) {
        }
    }

    /**
     * Asks the user to confirm the mobile number, inserted into the proceed_with format. Confirm
     * and Edit both go to ConfirmDialogListener.
     */
    public final void showConfirmDialog() {
        new DualButtonDialog(activity,
                getString(R.string.mobile_confirmation_required),
                String.format(getString(R.string.proceed_with), mobileField.getText().toString()),
                getString(R.string.label_confirm),
                getString(R.string.label_edit),
                new ConfirmDialogListener(this)).show();
    }

    /**
     * Handles the duplicate-email reply. Its email string is shown as message text when non-blank;
     * onProceed passes "", so a success opens the confirm dialog.
     */
    private class EmailCheckCallback implements c.s.a.a.e.b.c_2 {
        public String email;

        public EmailCheckCallback(String email) {
            this.email = email;
        }

        @Override
        public void a(final Object response) {
            final String str = (String) response;
            ((BaseActivity) activity).dismissProgressDialog();
            if (!AppUtils.isBlank(email)) {
                new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_validation_error), email).show();
            } else {
                ((BaseActivity) activity).dismissProgressDialog();
                showConfirmDialog();
            }
        }


        @Override
        public void a(final c.s.a.a.c.a.d_2 e) {
            final ServerError error = SdkUtil.buildServerError(activity, e);
            if (error.isValidationError()) {
                String str = !AppUtils.isBlank(email) ? activity.getString(R.string.validation_msg_email_duplicate) + "\n" + email :
                        activity.getString(R.string.validation_msg_email_duplicate);
                ((BaseActivity) activity).dismissProgressDialog();
                new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_validation_error), str).show();
            } else {
                ((BaseActivity) activity).dismissProgressDialog();
                new ExpandableTextDialog((BaseActivity) activity, getString(R.string.title_validation_error), error.getErrorMsg()).show();
            }
        }
    }
}
