/*
 * Runnable that shows a one-button error dialog with a fixed receipt-submit failure message and an
 * OK action. Unlike the submit callback's other tasks, it leaves the progress dialog as it is.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class ReceiptSubmitFailureTask implements Runnable {

    public final SubmitReceiptCallback host;

    public ReceiptSubmitFailureTask(SubmitReceiptCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        //Showing server error dialog
        new SingleButtonDialog(host.activity,
                host.activity.getString(R.string.label_error),
                host.activity.getString(R.string.receipt_submit_failure_3),
                host.activity.getString(R.string.dialog_action_ok),
                false,
                null)
                .show();
    }
}
