/*
 * On click, reloads the membership page through RewardFragment.showMembershipPage, the same action
 * RetryClickListener performs.
 */
package app.screens;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener
{
   public final RewardFragment owner;

   public RefreshClickListener( final RewardFragment _owner)
   {
      owner = _owner;
   }

   public void onClick( final View target )
   {
      RewardFragment.showMembershipPage( owner );
   }
}
