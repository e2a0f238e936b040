/*
 * Behaves the same as BuyVoucherPanelListener: onConfirm and onCancel both set the voucher details
 * activity's sliding panel to EXPANDED. The panel therefore ends up open whichever dialog button
 * is chosen, and either class can serve as the callback.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.dialog.SingleButtonDialog;

public class BuyVoucherPanelListener2 implements SingleButtonDialog.SingleButtonCallback {

  public final BuyVoucherDetailsActivity activity;

  public BuyVoucherPanelListener2(BuyVoucherDetailsActivity activity) {
    this.activity = activity;
  }

  @Override public void onConfirm() {
    BuyVoucherDetailsActivity.getSlidingPanel(
        activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
  }

  @Override public void onCancel() {
    BuyVoucherDetailsActivity.getSlidingPanel(
        activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
  }
}
