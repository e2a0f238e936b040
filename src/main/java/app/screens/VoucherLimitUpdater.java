/*
 * Passes the loaded voucher limit to the fragment's callback when one is set, then fetches the
 * vouchers whether or not a callback exists.
 */
package app.screens;

public class VoucherLimitUpdater implements Runnable
{
   public final VoucherLimitCallback5 owner;

   public VoucherLimitUpdater( final VoucherLimitCallback5 _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      if (VoucherListFragment3.getCallback( owner.owner ) != null)
      {
         VoucherListFragment3.getCallback( owner.owner ).onLimitLoaded( VoucherListFragment3.getVoucherLimit( owner.owner ) );
      }

      VoucherListFragment3.fetchVouchers( owner.owner );
   }
}
