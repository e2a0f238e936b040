/*
 * Sets RESULT_OK on the redeem voucher activity reached via owner.callback, then calls its
 * onBackPressed. A NullPointerException from that call is printed, not rethrown.
 */
package app.callbacks2;

import android.app.Activity;

public class RedeemVoucherFinishTask implements Runnable {

  public final PictureSaver owner;

  public RedeemVoucherFinishTask(PictureSaver owner) {
    this.owner = owner;
  }

  @Override public void run() {
    owner.callback.activity.setResult(Activity.RESULT_OK);
    try {
      owner.callback.activity.onBackPressed();
    } catch (NullPointerException ex) {
      ex.printStackTrace();
    }
  }
}
