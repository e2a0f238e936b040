/*
 * Keeps the password given at construction for the follow-up step of a voucher redeem. On
 * IOException it posts RedeemVoucherErrorDialogTask. When response.j() is true it closes
 * response.g and passes the same password to callFetchVoucherCode.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

import sg.com.asiamalls.android.R;

public class RedeemVoucherCallback2 implements g_2 {

  public final RedeemVoucherDetailsActivity activity;

  public final String                       password;

  public RedeemVoucherCallback2(RedeemVoucherDetailsActivity activity,
      String password) {
    this.activity = activity;
    this.password = password;
  }

  @Override public void a(f_2 call, IOException e) {
    activity.runOnUiThread(new RedeemVoucherErrorDialogTask(this, e));
  }

  @Override public void a(f_2 call, J response) {
    if (response.j()) {
      response.g.close();
      RedeemVoucherDetailsActivity.callFetchVoucherCode(activity, password);
    } else {
      // In the other case the progress dialog is dismissed here. The whole response then goes to
      // callShowResult along with the alert label string.
      activity.dismissProgressDialog();
      RedeemVoucherDetailsActivity.callShowResult(
          activity, response, activity.getString(R.string.label_alert));
    }
  }
}
