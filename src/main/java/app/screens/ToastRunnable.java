/*
 * Shows an error message from PromotionCallback on the UI thread: it hides the promotion
 * fragment's loading panel, stops its refresh spinner, and shows a short toast centred on the
 * screen.
 */
package app.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ToastRunnable implements Runnable
{
   public final PromotionCallback owner;
   public final String message;

   public ToastRunnable( final PromotionCallback _owner, final String _message)
   {
      owner = _owner;
      message = _message;
   }

   public void run()
   {
      PromotionFragment.getLoadingPanel( owner.owner ).setVisibility( View.GONE );
      PromotionFragment.getRefreshLayout( owner.owner ).setRefreshing( false );
      Toast toast = Toast.makeText( owner.owner.context, message, Toast.LENGTH_SHORT );
      toast.setGravity( Gravity.CENTER , 0, 0 );
      toast.show();
   }
}
