/*
 * Shows an error dialog with the generic error message and an OK button, using the context and
 * strings of the fragment held by the ResponseInfoCallback.
 */
package app.screens;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class GenericErrorRunnable implements Runnable
{
   public final ResponseInfoCallback owner;

   public GenericErrorRunnable( final ResponseInfoCallback _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      new SingleButtonDialog( owner.fragment.context, owner.fragment.getString( R.string.label_error ), owner.fragment
              .getString( R.string.msg_error_generic ), "OK", true, null ).show();
   }
}
