/*
 * Shows the user's favourites as a sectioned list, with loading, data and error panels of which
 * one is visible at a time. onCreateView wires the views and calls loadFavourites, which submits a
 * FavouriteListRequest through the activity's spice manager. FavouriteResponseCallback caches a
 * non-null result, or falls back once to the cached copy when nothing comes back, and then calls
 * showFavourites. showFavourites fills a FavouritesAdapter through addSection, or shows the empty
 * message. A swipe refresh or an OK result for request code 600 loads the list again.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.api.request.FavouriteListRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.FavouritesAdapter;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.k_2;
import c.s.a.a.e.b.c_2;
import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Favourite;
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.ServerError;

import java.util.ArrayList;

import sg.com.asiamalls.android.R;

public class FavouriteListFragment extends BaseFragment
{

   public ListView listView;

   public LinearLayout loadingPanel;

   public LinearLayout dataPanel;

   public TextView errorText;

   public RelativeLayout errorPanel;


   public SwipeRefreshLayout refreshLayout;


   public void onActivityResult( final int requestCode, final int resultCode, final Intent data )
   {
      // Only request code 600 with RESULT_OK reloads; the progress dialog shown here is dismissed
      // by the response callback.
      if( requestCode == 600 )
      {
         if( resultCode == Activity.RESULT_OK )
         {
            ((BaseActivity) context).showProgressDialog( getString( R.string.progress_msg_refreshing_favourites ) );
            loadFavourites();
         }
      }
   }

   public void onAttach( Activity _Activity )
   {
      super.onAttach( _Activity );
      context = (a.b.j.a.k_2) _Activity;
   }

   public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      super.onCreate( savedInstanceState );
      View fView = inflater.inflate( R.layout.favourite_main_list_fragment, container, false );
      ((BaseActivity) context).setAnalyticsScreen( context.getString( R.string.page_favourite ) );
      ((MainActivity) context).setToolbarTitle( context.getString( R.string.page_title_favourites ) );
      ((MainActivity) context).invalidateOptionsMenu();
      setHasOptionsMenu( false );
      listView = (ListView) fView.findViewById( R.id.list_view );
      errorText = (TextView) fView.findViewById( R.id.txt_error );
      errorPanel = (RelativeLayout) fView.findViewById( R.id.panel_error );
      loadingPanel = (LinearLayout) fView.findViewById( R.id.panel_loading );
      dataPanel = (LinearLayout) fView.findViewById( R.id.panel_data );
      refreshLayout = (SwipeRefreshLayout) fView.findViewById( R.id.swipe_refresh_layout );
      refreshLayout.setOnRefreshListener( new FavouriteRefreshListener( this ) );
      // Starts in the loading state; the response callback later switches to the data or the error
      // panel.
      loadingPanel.setVisibility( View.VISIBLE );
      dataPanel.setVisibility( View.GONE );
      errorPanel.setVisibility( View.GONE );
      loadFavourites();
      return fView;
   }

   public void loadData()
   {

   }

   /**
    * Hides the loading and data panels so that only the error panel and its message show.
    */
   public void showError( String message )
   {
      loadingPanel.setVisibility( View.GONE );
      dataPanel.setVisibility( View.GONE );
      errorPanel.setVisibility( View.VISIBLE );
      errorText.setText( message );
   }

   public final void loadFavourites()
   {
      k_2 fRequest = new FavouriteListRequest( context );
      // The retry policy is set before the request is submitted; the key "FavouriteListRequest" is
      // also the callback's title, which serves as the cache key for storing and for the fallback
      // lookup.
      fRequest.i = SdkUtil.createRetryPolicy();
      ((BaseActivity) context).getSpiceManager()
              .a( fRequest, "FavouriteListRequest", -1L, new FavouriteResponseCallback( "FavouriteListRequest", false ) );
   }

   public void showFavourites( Favourite mFavourite )
   {
      // A response that arrives after the fragment is detached is dropped here.
      if( isAdded() )
      {
         DataController fDataController = (DataController) context.getApplicationContext();

         // Only the events, news and offers lists count in this check, so a result with only
         // articles shows the empty message.
         if( mFavourite != null && (mFavourite.getEventFavouriteItemList().length > 0 || mFavourite.getNewsFavouriteItemList().length > 0 || mFavourite
                 .getOfferFavouriteItemList().length > 0) )
         {
            FavouriteItem[] eventList = mFavourite.getEventFavouriteItemList();
            FavouriteItem[] newsList = mFavourite.getNewsFavouriteItemList();
            FavouriteItem[] offerList = mFavourite.getOfferFavouriteItemList();
            FavouriteItem[] articleList = mFavourite.getArticleFavouriteItemList();
            FavouritesAdapter adapter = new FavouritesAdapter( context, this );
            // The adapter starts from a fresh list, and sections are appended in the order news,
            // events, offers, articles with ids 1 to 4.
            adapter.items = new ArrayList<FavouriteItem>();
            addSection( getString( R.string.page_title_news ), 1, newsList, adapter );
            addSection( getString( R.string.page_title_events ), 2, eventList, adapter );
            addSection( getString( R.string.page_title_offers ), 3, offerList, adapter );
            addSection( getString( R.string.page_title_lifestyle_articles ), 4, articleList, adapter );
            listView.setAdapter( adapter );
            adapter.notifyDataSetChanged();
            loadingPanel.setVisibility( View.GONE );
            dataPanel.setVisibility( View.VISIBLE );
            errorPanel.setVisibility( View.GONE );
         }
         else
         {
            showError( getString( R.string.favourite_empty ) );
         }

      }
   }

   /**
    * Adds nothing for null or empty content. Otherwise it adds a header item and then the items,
    * and past two items it keeps only the first two and marks the header as shrunk. For example, 5
    * offers give a header with shrink true plus 2 items, and 2 offers give a header with shrink
    * false plus both items.
    */
   public final void addSection( String _Title, int _Id, FavouriteItem[] _Content, FavouritesAdapter _Adapter)
   {
      if( _Content != null && _Content.length > 0 )
      {
         boolean shrink = false;
         if( _Content.length > 2 )
         {
            shrink = true;
         }

         FavouriteItem fItem = new FavouriteItem( _Title, _Id, shrink );
         _Adapter.items.add( fItem );
         // The header was just appended, so its index is size minus one; for example, it gets 0
         // when it is the first item.
         _Adapter.sectionHeaders.add( _Adapter.items.size() - 1 );
         _Adapter.notifyDataSetChanged();
         int i;
         if( shrink )
         {
            for( i = 0; i < 2; i++ )
            {
               FavouriteItem tmp = _Content[i];
               _Adapter.items.add( tmp );
               _Adapter.notifyDataSetChanged();
            }
         }
         else
         {
            for( i = 0; i < _Content.length; i++ )
            {
               FavouriteItem tmp = _Content[i];
               _Adapter.items.add( tmp );
               _Adapter.notifyDataSetChanged();
            }
         }
      }
   }

   /**
    * Static accessors used by FavouriteRefreshListener and by the response callback.
    */
   public static SwipeRefreshLayout getRefreshLayout( final FavouriteListFragment _owner)
   {
      return _owner.refreshLayout;
   }

   public static void loadFavouritesFrom( final FavouriteListFragment _owner)
   {
      _owner.loadFavourites();
   }

   /**
    * Response handler for one load: title is the cache key, and forceRefresh marks the fallback
    * instance so that a second empty result does not start another lookup.
    */
   private class FavouriteResponseCallback implements c_2
   {

      public String title;

      public boolean forceRefresh;


      public FavouriteResponseCallback( String _title,
              boolean _forceRefresh) {
         title = _title;
         forceRefresh = _forceRefresh;
      }

      public void a( Object _Object ) {
         Favourite fFavourite = (Favourite) _Object;

         // A non-null result is stored in the cache under the title. A null result on the first
         // pass asks the cache for a stored Favourite through a new callback with forceRefresh
         // true, and the early return leaves the UI update to that callback. If the fallback is
         // null as well, showFavourites gets null and shows the empty message.
         if (fFavourite != null) {
            ((BaseActivity) context).getSpiceManager().a(title, fFavourite);
         } else if (!forceRefresh) {
            // Nothing returned: try the cached copy once
            ((BaseActivity) context).getSpiceManager().a(Favourite.class, title, 0L, new FavouriteResponseCallback(title, true));
            return;
         }

         showFavourites(fFavourite);
         ((BaseActivity) context).dismissProgressDialog();
         getRefreshLayout(FavouriteListFragment.this).setRefreshing(false);
      }

      /**
       * On a request error the server error message is shown in the error panel, and the progress
       * dialog and refresh spinner are both stopped.
       */
      public void a( d_2 _RequestError) {
         ServerError err = SdkUtil.buildServerError(context, _RequestError);
         showError( err.getErrorMsg() );
         ((BaseActivity) context).dismissProgressDialog();
         getRefreshLayout(FavouriteListFragment.this).setRefreshing(false);
      }
   }
}
