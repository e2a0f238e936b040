/*
 * Shows an IOException from RedeemVoucherCallback2. After dismissing the progress dialog it gets a
 * message string from D.a for the exception. It then shows that message in a SingleButtonDialog
 * built with the error label, the OK label, false and a null callback.
 */
package app.callbacks2;

import java.io.IOException;

import app.dialog.SingleButtonDialog;
import a.b.k.a.D;

import sg.com.asiamalls.android.R;

public class RedeemVoucherErrorDialogTask implements Runnable {

  public final RedeemVoucherCallback2 owner;

  public final IOException e;

  public RedeemVoucherErrorDialogTask(RedeemVoucherCallback2 owner, IOException e) {
    this.owner = owner;
    this.e = e;
  }

  @Override public void run() {
    owner.activity.dismissProgressDialog();
    String errorMessage = D.a(owner.activity, e);
    SingleButtonDialog dialog = new SingleButtonDialog(
        owner.activity, owner.activity.getString(R.string.label_error),
        errorMessage, owner.activity.getString(R.string.dialog_action_ok),
        false, null
    );
    dialog.show();
  }
}
