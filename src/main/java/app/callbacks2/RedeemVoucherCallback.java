/*
 * Forwards the redeem voucher result to the UI thread. An IOException goes to
 * ExceptionDialogRunnable. Every response, whatever response.j() returns, goes to
 * RedeemVoucherResponseTask, whose constructor runs here on the calling thread before the post.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class RedeemVoucherCallback implements g_2 {

  public final RedeemVoucherDetailsActivity activity;

  public RedeemVoucherCallback(RedeemVoucherDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void a(f_2 call, IOException e) {
    activity.runOnUiThread(new ExceptionDialogRunnable(this, e));
  }

  @Override public void a(f_2 call, J response) {
    activity.runOnUiThread(new RedeemVoucherResponseTask(this, response));
  }
}
