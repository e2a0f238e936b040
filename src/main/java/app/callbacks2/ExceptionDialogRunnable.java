/*
 * Dismisses the progress dialog, gets an error string from D.a for the activity and the
 * IOException, and shows it through an ErrorDialogRunnable.
 */
package app.callbacks2;

import a.b.k.a.D;

import java.io.IOException;

public class ExceptionDialogRunnable implements Runnable {
    public final RedeemVoucherCallback owner;
    public final IOException exception;

    public ExceptionDialogRunnable(RedeemVoucherCallback owner, IOException exception) {
        this.owner = owner;
        this.exception = exception;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        //show error dialog
        String errorMsg = D.a(owner.activity, exception);

        // runOnUiThread runs the dialog at once when already on the UI thread and posts it to that
        // thread otherwise.
        owner.activity.runOnUiThread(new ErrorDialogRunnable(this, errorMsg));
    }
}
