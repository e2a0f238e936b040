/*
 * Used when an error response body cannot be read or parsed. It closes the progress dialog, then
 * shows a one-button dialog with the generic error text from resources.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class AppealGenericErrorTask implements Runnable {

    public final AppealCallback callback;

    public AppealGenericErrorTask(AppealCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
        new SingleButtonDialog(callback.activity, callback.activity.getString(R.string.label_error),
                callback.activity.getString(R.string.msg_error_generic), "OK", true, null).show();
    }
}
