/*
 * On a swipe-to-refresh gesture, keeps the favourites fragment's spinner showing and reloads the
 * favourites; the response callback turns the spinner off.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class FavouriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
   public final FavouriteListFragment host;

   public FavouriteRefreshListener( final FavouriteListFragment _host)
   {
      host = _host;
   }

   public void onRefresh()
   {
      FavouriteListFragment.getRefreshLayout( host ).setRefreshing( true );
      FavouriteListFragment.loadFavouritesFrom( host );
   }
}
