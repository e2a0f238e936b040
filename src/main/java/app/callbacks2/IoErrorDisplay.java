/*
 * Shows an error dialog on the UI thread when the redeem voucher request fails with an
 * IOException. The message text is whatever D.a derives from the activity and the exception.
 */
package app.callbacks2;

import java.io.IOException;

import a.b.k.a.D;
import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class IoErrorDisplay
        implements Runnable
{

    @Override
    public void run() {
        // Progress is dismissed first so it does not stay on screen behind the dialog.
        callback.activity.dismissProgressDialog();
        String s = D.a(callback.activity, exception);
        SingleButtonDialog singlebuttondialog = new SingleButtonDialog(callback.activity, callback.activity.getString(R.string.label_error), s, callback.activity.getString(R.string.dialog_action_ok), false, null);
        singlebuttondialog.show();
    }

    public final IOException exception;
    public final RedeemVoucherCallback3 callback;

    public IoErrorDisplay(RedeemVoucherCallback3 redeemvouchercallback3, IOException ioexception) {
        callback = redeemvouchercallback3;
        exception = ioexception;
    }
}
