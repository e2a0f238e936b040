/*
 * Runnable that, when run, first closes the host callback activity's progress dialog and then
 * shows a one-button, OK-only error dialog whose body is the message text carried by the API
 * response.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class ApiErrorDialogTask implements Runnable {

    public final SubmitReceiptCallback host;
    /**
     * Its getMessage() text is read only when run() executes, and it becomes the dialog body as
     * given.
     */
    public final APIResponse response;

    public ApiErrorDialogTask(SubmitReceiptCallback host, APIResponse response) {
        this.host = host;
        this.response = response;
    }

    @Override
    public void run() {

        //Dismiss progress dialog
        host.activity.dismissProgressDialog();

        //Creating and showing error dialog
        new SingleButtonDialog(host.activity,
                host.activity.getString(R.string.label_error),
                response.getMessage(),
                host.activity.getString(R.string.dialog_action_ok),
                false,
                null)
                .show();
    }
}
