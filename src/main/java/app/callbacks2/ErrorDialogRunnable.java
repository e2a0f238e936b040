/*
 * Shows a SingleButtonDialog with the given message, taking its title and button text from string
 * resources. The activity is reached two hops up, through the ExceptionDialogRunnable and its
 * RedeemVoucherCallback.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class ErrorDialogRunnable implements Runnable {
    public final ExceptionDialogRunnable owner;
    public final String message;

    public ErrorDialogRunnable(ExceptionDialogRunnable owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        SingleButtonDialog dialog = new SingleButtonDialog(owner.owner.activity, owner.owner.activity.getString(R.string.label_error), message, owner.owner.activity.getString(R.string.dialog_action_ok), false, null);
        dialog.show();
    }
}
