/*
 * Shows the message of a ResponseInfo in a one-button dialog titled "Carpark$ Setup", using the
 * context of the fragment held by the ResponseInfoCallback.
 */
package app.screens;

import app.dialog.SingleButtonDialog;
import com.braravia.asiamalls.model.ResponseInfo;

public class CarparkMessageRunnable implements Runnable
{
   public final ResponseInfoCallback owner;
   public final ResponseInfo info;

   public CarparkMessageRunnable( final ResponseInfoCallback _owner, final ResponseInfo _info)
   {
      owner = _owner;
      info = _info;
   }

   public void run()
   {
      new SingleButtonDialog( owner.fragment.getContext(), "Carpark$ Setup", info.getMessage(), "OK", false, null ).show();
   }
}
