/*
 * Hides the promotion fragment's loading panel; PromotionCallback posts it when reading an error
 * response throws.
 */
package app.screens;

import android.view.View;

public class HidePanelRunnable implements Runnable
{
   public final PromotionCallback owner;

   public HidePanelRunnable( final PromotionCallback _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      PromotionFragment.getLoadingPanel( owner.owner ).setVisibility( View.GONE );
   }
}
