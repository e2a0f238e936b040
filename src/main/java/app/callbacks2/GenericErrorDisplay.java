/*
 * Runs on the UI thread when a failed redeem response cannot be read. It dismisses progress and
 * shows the generic error message under the error label.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class GenericErrorDisplay
        implements Runnable
{

    @Override
    public void run() {
        callback.outer.activity.dismissProgressDialog();
        // Unlike IoErrorDisplay, this dialog uses a literal "OK" button label and passes true for
        // its boolean flag.
        SingleButtonDialog singlebuttondialog = new SingleButtonDialog(callback.outer.activity, callback.outer.activity.getString(R.string.label_error), callback.outer.activity.getString(R.string.msg_error_generic), "OK", true, null);
        singlebuttondialog.show();
    }

    public final RedeemCallback callback;

    public GenericErrorDisplay(RedeemCallback redeemcallback) {
        super();
        callback = redeemcallback;
    }
}
