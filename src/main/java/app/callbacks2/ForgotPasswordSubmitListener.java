/*
 * Submits a forgot-password request when the button is tapped. The NRIC text is checked through
 * showLoading, and a non-blank result is an error message shown as a toast. Otherwise a progress
 * dialog opens, and a ForgotPasswordRequest with the SDK retry policy runs through the activity's
 * spice manager.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.braravia.asiamalls.activity.ForgotPasswordActivity;
import com.braravia.asiamalls.model.ForgotPassword;

import app.api.request.ForgotPasswordRequest;
import app.tracking.SdkUtil;
import app.util.AppUtils;

public class ForgotPasswordSubmitListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordSubmitListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The request model takes the untrimmed text, while the check at the next step receives it
        // trimmed.
        ForgotPassword forgotPassword = new ForgotPassword(ForgotPasswordActivity.getNricEditText(activity).getText().toString());
        String errorMsg = ForgotPasswordActivity.showLoading(activity, ForgotPasswordActivity.getNricEditText(activity).getText().toString().trim());

        if (!AppUtils.isBlank(errorMsg)) {
            Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();
        } else {
            activity.showProgressDialog("Sending email...");
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest(activity, forgotPassword);
            forgotPasswordRequest.setRetryPolicy(SdkUtil.createRetryPolicy());
            activity.getSpiceManager().execute(forgotPasswordRequest, null, -1L, activity.new ForgotPasswordCallback(null));
        }
    }
}
