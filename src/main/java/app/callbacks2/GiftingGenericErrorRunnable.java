/*
 * Used when the body of a failed gift response could not be parsed. It dismisses the progress
 * dialog and shows the generic error message under the error title, with a single OK button.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class GiftingGenericErrorRunnable implements Runnable {

    public final ServerErrorHandler owner;

    public GiftingGenericErrorRunnable(final ServerErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        new SingleButtonDialog(owner.activity,
            owner.activity.getString(R.string.label_error), owner.activity.getString(
            R.string.msg_error_generic),
            "OK",
            true, null).show();
    }
}
