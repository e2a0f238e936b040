/*
 * Pages through articles for the spotlight screen. onCreate turns the stored category choice into
 * filterIds. loadData(boolean) sends an ArticleListRequest for currentPage with those ids, and
 * ArticleCallback passes the answer to handleArticles, which fills the list and banner items. An
 * empty network answer is handed back once more to the spice manager, as a cache-flagged callback,
 * before it is shown. context must be a BaseActivity whose application is a DataController.
 */
package app.screens;

import android.os.Bundle;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.ServerError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.request.ArticleListRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class ArticleListFragment extends BannerFragment
{
  /**
   * Static bridge that ArticleCallback uses to reach handleArticles.
   */
  public static void applyItems(ArticleListFragment paramArticleListFragment, ArticleItem[] paramArrayOfArticleItem, boolean paramBoolean)
  {
    paramArticleListFragment.handleArticles(paramArrayOfArticleItem, paramBoolean);
  }

  public String getFilterSuffix()
  {
    return getString(R.string.article_category);
  }

  /**
   * 0 is also the index onCreate passes to getFilterOption and getCategorySelected.
   */
  public int getFilterType()
  {
    return 0;
  }

  public String getFilterFormat()
  {
    return this.context.getString(R.string.page_title_lifestyle_articles);
  }

  public String getActionBarTitle()
  {
    return this.context.getString(R.string.page_title_spotlight);
  }

  /**
   * A non-empty result is added, and on reload its first 8 become banners; 12 articles give
   * banners 0 to 7. An empty reload shows the empty message. An empty later page sets noMorePages.
   */
  public final void handleArticles(ArticleItem[] articles, boolean reload) {
    if (articles != null && articles.length > 0) {
      // Two separate ArrayLists are built, so the banner subList below does not share storage with
      // the list given to setListItems.
      List list = new ArrayList(Arrays.asList(articles));

      setListItems(new ArrayList(Arrays.asList(articles)), reload);
      if (reload)
        setPagerItems(list.size() > 8 ? list.subList(0, 8) : list);
      showDataPanel();
      setLoading(false);
    }
    else if (reload) {
      showEmptyState(this.context.getString(R.string.article_empty));
    }
    else {
      this.noMorePages = true;
      setLoading(false);
    }
  }

  public void loadData(boolean reload)
  {
    // A detached fragment has no usable context, so no request is sent.
    if(!isAdded()) {
      return;
    }
      int p = this.currentPage;
      showLoadingState();

      // The request uses filterIds as set in onCreate. The callback carries reload and the
      // request's cacheKey, so the answer is handled under the same key.
      ArticleListRequest request = new ArticleListRequest(this.context, p, this.filterIds);
      request.i = SdkUtil.createRetryPolicy();
      ((BaseActivity) this.context).getSpiceManager().a(request, request.cacheKey(), -1L, new ArticleListFragment.ArticleCallback(reload, request.cacheKey(), false));
  }
    
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((BaseActivity) this.context).setAnalyticsScreen(this.context.getString(R.string.page_spotlight));
        DataController controller = (DataController) this.context.getApplicationContext();
        // The selected category index picks an id from the id list of filter option 0.
        int filterId = controller.getFilterOption(0).getFilterIdList()[AppUtils.getCategorySelected(this.context, 0)];
        // -1 means every category, written out as ids 1 to 12; 0 means the user's shopping
        // interests; any other value is used as a single id, so 5 gives "5".
        if (filterId == -1) {
            this.filterIds = "1,2,3,4,5,6,7,8,9,10,11,12";
        } else if (filterId == 0) {
            this.filterIds = AppUtils.getShoppingInterestIds(this.context);
        } else {
            this.filterIds = String.valueOf(filterId);
        }
    }
    
  public void loadData()
  {
  }

    /**
     * Handles the first answer and the cache-flagged second one; fromCache tells them apart, so
     * the second pass happens at most once.
     */
    private class ArticleCallback implements c.s.a.a.e.b.c_2<ArticleItem[]> {
        public boolean reload;
        public String cacheKey;
        public boolean fromCache;

      public ArticleCallback(boolean reload, String cacheKey, boolean fromCache) {
          this.reload = reload;
          this.cacheKey = cacheKey;
          this.fromCache = fromCache;
      }

      public void a(ArticleItem[] results)
    {
      // A non-empty answer is passed with cacheKey to the spice manager and then shown.
      if (results != null && results.length > 0) {
          c.s.a.a.d_2 cacheManager = ((BaseActivity) ArticleListFragment.this.context).getSpiceManager();
          cacheManager.a(this.cacheKey, results);
      }
      else if (!this.fromCache)
      {
          // An empty network answer sends the key to the spice manager again, with a callback
          // whose fromCache is true. If that answer is also empty, it falls through to applyItems,
          // where handleArticles shows the empty state on reload or otherwise sets noMorePages.
          c.s.a.a.d_2 cacheManager = ((BaseActivity) ArticleListFragment.this.context).getSpiceManager();
          cacheManager.a(ArticleItem[].class, this.cacheKey, 0L, new ArticleListFragment.ArticleCallback(this.reload, this.cacheKey, true));
        // Returning here skips the UI steps below; they run when the second callback answers.
        return;
      }

      ArticleListFragment.applyItems(ArticleListFragment.this, results, this.reload);

      ((DataController)ArticleListFragment.this.context.getApplicationContext()).refreshFavourites(ArticleListFragment.this);

      ((BaseActivity)ArticleListFragment.this.context).dismissProgressDialog();
        ArticleListFragment.this.dataPanel.setEnabled(true);
    }

    /**
     * Any request error puts the built message in the error panel, then ends the progress dialog
     * and the pull-to-refresh and re-enables dataPanel.
     */
    public void a(c.s.a.a.c.a.d_2 error) {
      ServerError localServerError = SdkUtil.buildServerError(ArticleListFragment.this.context, error);
      ArticleListFragment.this.showErrorPanel(localServerError.getErrorMsg());
      ((BaseActivity)ArticleListFragment.this.context).dismissProgressDialog();
      ArticleListFragment.this.refreshLayout.setRefreshing(false);
        ArticleListFragment.this.dataPanel.setEnabled(true);
    }
  }
}
