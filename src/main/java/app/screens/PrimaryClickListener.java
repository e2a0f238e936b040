/*
 * On click, asks the reward fragment to show its QR dialog through a static helper on
 * RewardFragment.
 */
package app.screens;

import android.view.View;

public class PrimaryClickListener implements View.OnClickListener
{
   public final RewardFragment owner;

   public PrimaryClickListener( final RewardFragment _owner)
   {
      owner = _owner;
   }

   public void onClick( final View target )
   {
      RewardFragment.showQrDialog( owner );
   }
}
