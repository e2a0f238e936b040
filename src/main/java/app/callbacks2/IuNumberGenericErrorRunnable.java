/*
 * Shows a single-button dialog with the generic error title and message from resources;
 * IuNumberApiCallback posts it when an error response body fails to read or parse.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class IuNumberGenericErrorRunnable implements Runnable {
    public final IuNumberApiCallback owner;

    public IuNumberGenericErrorRunnable(IuNumberApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        new SingleButtonDialog(owner.activity, owner.activity.getString(R.string.label_error), owner.activity.getString(R.string.msg_error_generic), "OK", true, null).show();
    }
}
