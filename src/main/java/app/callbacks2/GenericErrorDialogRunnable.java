/*
 * Shows a generic error SingleButtonDialog on the owning IuNumberCallback's activity, with title
 * and message from string resources and a literal OK button. Unlike the Carpark and ErrorDialog
 * runnables, it passes true as the fifth argument.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class GenericErrorDialogRunnable implements Runnable {
    public final IuNumberCallback owner;

    public GenericErrorDialogRunnable(IuNumberCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        SingleButtonDialog dialog = new SingleButtonDialog(owner.activity, owner.activity.getString(R.string.label_error), owner.activity.getString(R.string.msg_error_generic), "OK", true, null);
        dialog.show();
    }
}
