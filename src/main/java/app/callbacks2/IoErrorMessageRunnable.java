/*
 * Runnable that SubmitReceiptCallback posts for any status other than 200, 401 or 400. It hides
 * the progress dialog and shows a one-button error dialog with a fixed message instead of any
 * server text.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class IoErrorMessageRunnable implements Runnable {
    public final SubmitReceiptCallback callback;

    public IoErrorMessageRunnable(SubmitReceiptCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
        new SingleButtonDialog(callback.activity, callback.activity.getString(R.string.label_error),
                "IOException occurred", callback.activity.getString(R.string.dialog_action_ok), false,
                null).show();
    }
}
