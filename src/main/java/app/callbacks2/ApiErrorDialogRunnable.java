/*
 * Runnable that EmailVerificationCallback posts to the UI thread when the server answers 400. It
 * shows the error text of the already parsed APIResponse in a one-button dialog, titled with the
 * error label and closed with an OK button.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class ApiErrorDialogRunnable implements Runnable {
    public final EmailVerificationCallback parent;
    public final APIResponse response;

    public ApiErrorDialogRunnable(EmailVerificationCallback parent, APIResponse response) {
        this.parent = parent;
        this.response = response;
    }

    @Override
    public void run() {
        new SingleButtonDialog(parent.activity, parent.activity.getString(R.string.label_error),
                response.getError(), parent.activity.getString(R.string.dialog_action_ok), false, null).show();
    }
}
