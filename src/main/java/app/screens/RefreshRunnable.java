/*
 * Runnable that reports VoucherListFragment2's voucher limit to its listener, if one is set, and
 * then loads vouchers; the load runs with or without a listener.
 */
package app.screens;

public class RefreshRunnable implements Runnable
{
  public final VoucherLimitCallback4 owner;

  public RefreshRunnable(VoucherLimitCallback4 paramVoucherLimitCallback4)
  {
    this.owner = paramVoucherLimitCallback4;
  }

  public void run()
  {
    if (VoucherListFragment2.getListener(this.owner.fragment) != null) {
    VoucherListFragment2.getListener(this.owner.fragment).onLimitLoaded(VoucherListFragment2.getVoucherLimit(this.owner.fragment));
    }
    VoucherListFragment2.loadVouchers(this.owner.fragment);
  }
}
