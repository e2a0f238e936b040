/*
 * Mobile-number verification step inside SignUpActivity, with a phone field, a code field, a
 * countdown timer and a submit button. Each time the page becomes visible, it copies the
 * activity's profile, fills in the phone number, clears the code and restarts the countdown.
 * submitVerification sends the entered phone and code to the OTP signup validation request while a
 * progress dialog shows, and hands the reply to ApiCallback. showErrorDialog reports a failed
 * verification with support and OK buttons.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.asiamalls.activity.SignUpActivity;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.widget.CustomTimerTextView;

import app.callbacks2.BaseActivity;
import app.dialog.DualButtonDialog;
import app.util.ApiRequests;
import common.helper.AuthHeaderBuilder;

import sg.com.asiamalls.android.R;

public class SignUpInterestFragment extends BaseFragment {

    public CustomTimerTextView timerView;

    public EditText phoneInput;

    public EditText codeInput;

    public Button submitButton;

    public Profile profile;

    /**
     * Reads both inputs at call time, so onViewCreated must already have bound them.
     */
    public static void submitVerification(SignUpInterestFragment fragment) {
        // Sends the entered phone number and code while a progress dialog is shown
        h.f_2 call = AuthHeaderBuilder.withProgress(fragment, R.string.msg_progress_loading,
                (BaseActivity) fragment.context)
                .a(ApiRequests.postOtpSignupValidateRequest(fragment.context,
                        fragment.phoneInput.getText().toString(), fragment.codeInput.getText().toString()));
        ApiCallback callback = new ApiCallback(fragment);
        call.a(callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mobile_verification, container, false);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TextView titleText = (TextView) view.findViewById(R.id.txt_section_title);
        TextView descText = (TextView) view.findViewById(R.id.txt_section_desc);
        timerView = (CustomTimerTextView) view.findViewById(R.id.timer_textview);

        phoneInput = (EditText) view.findViewById(R.id.edit_txt_phone);
        codeInput = (EditText) view.findViewById(R.id.edit_txt_code);
        submitButton = (Button) view.findViewById(R.id.btn_submit);

        codeInput.addTextChangedListener(new OtpTextWatcher(this));

        submitButton.setOnClickListener(new ResendOtpClickListener(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires onViewCreated to have run and the host to be a SignUpActivity with its profile
        // set. Each time the page is shown, the code is cleared and the countdown restarts with a
        // VerifyCodeClickListener.
        if (isVisibleToUser) {
            this.profile = ((SignUpActivity) context).profile;
            phoneInput.setText(profile.getMobileNo());
            codeInput.setText("");
            timerView.startCountdown(new VerifyCodeClickListener(this));
        }
    }

    /**
     * Nothing to fetch here; the fields are filled when the page becomes visible.
     */
    @Override
    public void loadData() {

    }

    /**
     * The argument text is shown together with the fixed verification-failed string and the
     * support and OK labels.
     */
    public final void showErrorDialog(String dialogTitle) {
        DualButtonDialog dialog = new DualButtonDialog(getContext(),
                getString(R.string.mobile_verification_failed_title_dialog),
                dialogTitle,
                getString(R.string.label_support), getString(R.string.label_ok),
                new DialogCallback(this));
        dialog.show();
    }

    /**
     * Static accessor for the submit button; it returns null before onViewCreated.
     */
    public static Button getSubmitButton(SignUpInterestFragment o) { return o.submitButton; }
}
