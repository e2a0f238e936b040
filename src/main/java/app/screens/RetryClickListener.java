/*
 * On click, reloads the membership page through RewardFragment.showMembershipPage, the same action
 * RefreshClickListener performs.
 */
package app.screens;

import android.view.View;

public class RetryClickListener implements View.OnClickListener
{
   public final RewardFragment owner;

   public RetryClickListener( final RewardFragment _owner)
   {
      owner = _owner;
   }

   public void onClick( final View target )
   {
      RewardFragment.showMembershipPage( owner );
   }
}
