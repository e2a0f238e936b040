/*
 * Runs on the UI thread after a failed gift request whose body parsed. It hides the progress
 * dialog, then shows the server's message under the server-error title with a single OK button.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class GiftingErrorResponseRunnable implements Runnable {

    public final ServerErrorHandler owner;
    public final APIResponse response;

    public GiftingErrorResponseRunnable(final ServerErrorHandler owner, final APIResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        // The progress dialog is dismissed before the message dialog opens, so the spinner never
        // sits over the message.
        owner.activity.dismissProgressDialog();
        new SingleButtonDialog(owner.activity,
            owner.activity.getString(R.string.title_server_error), response.getMessage(),
            "OK",
            true, null).show();
    }
}
