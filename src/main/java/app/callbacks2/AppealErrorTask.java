/*
 * Shows the server's error message after an unsuccessful appeal status. It closes the progress
 * dialog first, then opens a one-button error dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.ResponseInfo;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class AppealErrorTask implements Runnable {

    public final AppealCallback callback;
    public final ResponseInfo info;

    public AppealErrorTask(AppealCallback callback, ResponseInfo info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
        // The body text comes from the parsed ResponseInfo, so the dialog shows whatever message
        // the server returned.
        new SingleButtonDialog(callback.activity, callback.activity.getString(R.string.label_error),
                info.getMessage(), "OK", true, null).show();
    }
}
