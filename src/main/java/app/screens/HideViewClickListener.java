/*
 * On click, hides the reward fragment's alert layout with GONE, which also frees its layout space.
 */
package app.screens;

import android.view.View;

public class HideViewClickListener implements View.OnClickListener
{
   public final RewardFragment owner;

   public HideViewClickListener( final RewardFragment _owner)
   {
      owner = _owner;
   }

   public void onClick( final View target )
   {
      RewardFragment.getAlertLayout( owner ).setVisibility( View.GONE );
   }
}
