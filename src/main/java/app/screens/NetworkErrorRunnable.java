/*
 * Runs on the UI thread after VoucherCallback2 reports an IOException. It dismisses the activity's
 * progress dialog, stops the voucher list's swipe-refresh spinner, puts the list into its empty
 * state, and shows an error dialog with the exception's message and an OK button.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;

import java.io.IOException;

import sg.com.asiamalls.android.R;

public class NetworkErrorRunnable implements Runnable
{
   public final VoucherCallback2 owner;
   public final IOException exception;

   public NetworkErrorRunnable( final VoucherCallback2 _owner, final IOException _exception)
   {
      owner = _owner;
      exception = _exception;
   }

   public void run()
   {
      ((BaseActivity) owner.voucherFragment.getActivity()).dismissProgressDialog();
      VoucherListFragment3.getSwipeRefresh( owner.voucherFragment ).setRefreshing( false );
      VoucherListFragment3.showEmptyState( owner.voucherFragment );
      new SingleButtonDialog( owner.voucherFragment.context, owner.voucherFragment.getString( R.string.label_error ), exception.getMessage(), owner.voucherFragment.getString( R.string.dialog_action_ok ), false, null )
              .show();
   }
}
