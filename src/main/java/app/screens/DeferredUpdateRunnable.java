/*
 * Hands the voucher limit stored on the owner's CarparkPointFragment to that fragment's host, and
 * skips the call when no host is set.
 */
package app.screens;

public class DeferredUpdateRunnable implements Runnable
{
    public final VoucherLimitCallback2 owner;

    @Override
    public void run()
    {
        if (CarparkPointFragment.getHost(owner.fragment) != null)
        {
            CarparkPointFragment.getHost(owner.fragment).onLimitLoaded(CarparkPointFragment.getVoucherLimit(owner.fragment));
        }
    }

    public DeferredUpdateRunnable(VoucherLimitCallback2 owner)
    {
        this.owner = owner;
    }
}
