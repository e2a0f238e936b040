/*
 * Runnable that dismisses the host activity's progress dialog first and then shows the
 * invalid-section-token message through the activity's message dialog.
 */
package app.callbacks2;

import sg.com.asiamalls.android.R;

public class InvalidSectionTokenTask implements Runnable {

    public final SubmitReceiptCallback host;

    public InvalidSectionTokenTask(SubmitReceiptCallback host) {
        this.host = host;
    }

    @Override
    public void run() {
        //Dismiss progress dialog
        host.activity.dismissProgressDialog();
        //Showing the error
        host.activity.showMessageDialog(host.activity.getString(R.string.invalid_section_token_error_msg), null);
    }
}
