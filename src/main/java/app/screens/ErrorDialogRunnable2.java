/*
 * Runs on the UI thread after a failed voucher limit response. It dismisses the activity's
 * progress dialog, puts the voucher list into its empty state, then shows an error dialog whose
 * text is the response's d field.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import h.J;
import sg.com.asiamalls.android.R;

public class ErrorDialogRunnable2 implements Runnable
{
   public final VoucherLimitCallback5 owner;
   public final J response;

   public ErrorDialogRunnable2( final VoucherLimitCallback5 _owner, final J _response)
   {
      owner = _owner;
      response = _response;
   }

   public void run()
   {
      ((BaseActivity) owner.owner.getActivity()).dismissProgressDialog();
      VoucherListFragment3.showEmptyState( owner.owner );
      new SingleButtonDialog( owner.owner.context, owner.owner.getString( R.string.label_error ), response.d, owner.owner.getString( R.string.dialog_action_ok ), false, null ).show();
   }
}
