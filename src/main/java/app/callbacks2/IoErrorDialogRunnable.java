/*
 * Runnable that SubmitReceiptCallback posts when reading a 400 response body throws IOException.
 * It hides the progress dialog first, then shows the exception's own message in a one-button error
 * dialog with an OK button.
 */
package app.callbacks2;

import java.io.IOException;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class IoErrorDialogRunnable implements Runnable {
    public final SubmitReceiptCallback callback;
    public final IOException exception;

    public IoErrorDialogRunnable(SubmitReceiptCallback callback, IOException exception) {
        this.callback = callback;
        this.exception = exception;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
        new SingleButtonDialog(callback.activity, callback.activity.getString(R.string.label_error),
                exception.getMessage(), callback.activity.getString(R.string.dialog_action_ok), false, null).show();
    }
}
