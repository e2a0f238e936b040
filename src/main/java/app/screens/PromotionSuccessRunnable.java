/*
 * Once promotions are stored, stops the refresh spinner and shows them; does nothing while the
 * fragment's promotions are still null.
 */
package app.screens;

public class PromotionSuccessRunnable implements Runnable
{
   public final PromotionCallback owner;

   public PromotionSuccessRunnable( final PromotionCallback _owner)
   {
      owner = _owner;
   }

   public void run()
   {
      if( PromotionFragment.getPromotions( owner.owner ) != null )
      {
         PromotionFragment.getRefreshLayout( owner.owner ).setRefreshing( false );
         PromotionFragment.showPromotions( owner.owner );
      }
   }
}
