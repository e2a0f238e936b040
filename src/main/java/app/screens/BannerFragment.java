/*
 * Base for screens that show a banner ViewPager of items above a paged list, along with a filter
 * label, swipe-to-refresh, and error, loading and empty panels. onCreateView binds the views and
 * adapters, builds the filter label from the saved category, and then calls the subclass's
 * loadData(true). Subclasses feed results back through setPagerItems, setListItems and the show*
 * methods. currentPage and noMorePages track paging: on page 1, errors and empty results replace
 * the content, while on later pages they only raise a toast. Results from the filter and mall
 * selector screens reset paging to page 1 and reload, and a Timer advances the banner every five
 * seconds until the view is destroyed.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.Filter;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.widget.CirclePageIndicator;
import com.google.gson.Gson;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.callbacks2.BaseActivity;
import app.ui.adapters.ArticleListAdapter;
import app.ui.adapters.ItemPagerAdapter;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public abstract class BannerFragment extends BaseFragment {
    public RelativeLayout errorPanel;
    public TextView errorText;
    public LinearLayout loadingPanel;
    public ScrollView dataPanel;
    public ListView listView;
    public ViewPager viewPager;
    public CirclePageIndicator pageIndicator;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout mainPanel;
    public ImageView emptyImage;
    public TextView emptyErrorText;
    public LinearLayout listFooter;
    public ProgressBar loadingProgress;
    public TextView loadingLabel;
    public LinearLayout filterPanel;
    public TextView filterTextView;
    public ItemPagerAdapter pagerAdapter;
    public ArticleListAdapter listAdapter;

    public Context mContext;
    /**
     * Ids sent with filtered loads. It starts empty and is replaced or kept in onActivityResult
     * when a filter is picked.
     */
    public String filterIds = "";
    /**
     * Cleared on every reset to page 1, so paging can continue after a reload.
     */
    public boolean noMorePages;
    /**
     * Id of the selected mall, read in onAttach and again after the mall selector returns OK. It
     * stays 0 if no mall was ever selected.
     */
    public int mallId;
    /**
     * One-based page number. While it is 1, showErrorPanel and showEmptyState take over the whole
     * screen instead of showing a toast.
     */
    public int currentPage = 1;

    /**
     * Drives banner auto-scroll. It is cancelled before each new schedule, when a filter result
     * reloads the list, and in onDestroyView.
     */
    public Timer autoScrollTimer;

    /**
     * Text appended after the formatted label for the all-items choice: title "All" when the view
     * is created, or id -1 after a filter is selected.
     */
    public abstract String getFilterSuffix();

    /**
     * Format pattern for the filter label; it receives the filter title as its only argument.
     */
    public abstract String getFilterFormat();

    /**
     * Key passed to DataController.getFilterOption and AppUtils.getCategorySelected to find this
     * screen's filter titles and the saved choice.
     */
    public abstract int getFilterType();

    /**
     * On the first page an error replaces the loading and data panels with the error panel. On
     * later pages the loaded list stays visible and the message only appears as a toast.
     */
    public void showErrorPanel(String errorMsg){
        if(currentPage == 1) {
            loadingPanel.setVisibility(View.GONE);
            dataPanel.setVisibility(View.GONE);
            errorPanel.setVisibility(View.VISIBLE);
            errorText.setText(errorMsg);
        } else {
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the data panel with banner and list and hides the empty-state views, undoing
     * showEmptyState.
     */
    public void showDataPanel(){
        loadingPanel.setVisibility(View.GONE);
        dataPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);

        emptyImage.setVisibility(View.GONE);
        emptyErrorText.setVisibility(View.GONE);
        viewPager.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);

    }

    /**
     * Only acts while the data panel is hidden, that is before any data has been shown. Once
     * content is visible, a reload keeps it on screen instead of switching to the full-screen
     * loading panel.
     */
    public void showLoadingState(){
        if(dataPanel.getVisibility() == View.GONE){
            loadingPanel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);
            errorPanel.setVisibility(View.GONE);

            emptyImage.setVisibility(View.GONE);
            emptyErrorText.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
        }

    }

    /**
     * Start auto scrolling for viewpager
     * @param viewPager view pager
     */
    public void startAutoScroll(final ViewPager viewPager) {
        /*
        * Initialize message handler and runnable that will be called repeatedly in background
        * */
        final Handler handler = new Handler();
        // Advances the banner one page and wraps to the first. NUM_ITEMS is the last index: with 4
        // pages it is 3, so page 1 moves to 2 and page 3 wraps to 0. With no adapter or with 0 or
        // 1 page it is 0, so the pager is set to page 0.
        final Runnable Update = new Runnable() {
            public void run() {
                int NUM_ITEMS;
                if(viewPager.getAdapter() == null
                        || viewPager.getAdapter().getCount() == 0
                        || viewPager.getAdapter().getCount() == 1){
                    NUM_ITEMS = 0;
                } else {
                    NUM_ITEMS = viewPager.getAdapter().getCount()-1;
                }
                int currentPage = viewPager.getCurrentItem();

                //Check if viewpage has reached the last page or not
                if (currentPage >= NUM_ITEMS) { //reached the last page
                    viewPager.setCurrentItem(0, true); //reset to first page
                } else {
                    viewPager.setCurrentItem(currentPage + 1, true); //move to next page
                }
            }
        };

        /*
        * Cancel any existing timer before starting a new one
        * */
        if (autoScrollTimer != null) autoScrollTimer.cancel();
        autoScrollTimer = new Timer();
        // The Timer thread must not touch views, so each tick only posts Update to the Handler.
        // That Handler was created on the thread that called startAutoScroll, so the page change
        // runs there. The first tick comes after 5.5 s, then one every 5 s.
        autoScrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 5500, 5000);

    }

    /**
     * Replaces the banner items and restarts auto-scroll, which also restarts the 5.5 s delay
     * before the first move.
     */
    public void setPagerItems(List<? extends BaseItem> articles) {
        pagerAdapter.items = articles;
        pagerAdapter.notifyDataSetChanged();

        //Set view pager limit to page count
        viewPager.setOffscreenPageLimit(articles.size());

        startAutoScroll(viewPager);
    }

    /**
     * With shouldReset true, the adapter's list is replaced (first page or reload). With false,
     * the items are appended through addItems, as for a following page.
     */
    public void setListItems(List<? extends BaseItem> items, boolean shouldReset) {
        if(!shouldReset) {
            listAdapter.addItems(items);
        } else {
            listAdapter.items = items;
            listAdapter.notifyDataSetChanged();
        }
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Shows or hides the footer spinner, label and footer row together; every reset in this class
     * calls it with true before loading.
     */
    public void setLoading(boolean isLoading) {
        loadingProgress.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        loadingLabel.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        listFooter.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty first page hides the banner, list and loading panel and shows the empty image and
     * message. An empty later page only raises a toast and keeps the list already shown.
     */
    public void showEmptyState(String errorMsg){
        if(currentPage == 1) {
            emptyImage.setVisibility(View.VISIBLE);
            emptyErrorText.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            loadingPanel.setVisibility(View.GONE);

            emptyErrorText.setText(errorMsg);
        } else {
            Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Views and adapters are bound first and loadData(true) is called last, so every field the
     * show* and set* methods touch is assigned before loading starts.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = inflater.inflate(R.layout.base_happening_article_fragment, container, false);

        // Setup Toolbar
        ((MainActivity) mContext).setToolbarTitle(getActionBarTitle());
        ((MainActivity)mContext).invalidateOptionsMenu();
        setHasOptionsMenu(true);

        mainPanel = (LinearLayout) root.findViewById(R.id.main_panel);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_content);
        viewPager = (ViewPager) root.findViewById(R.id.view_pager);

        viewPager.setOnTouchListener(new PressStateTouchListener(this));

        pageIndicator = (CirclePageIndicator) root.findViewById(R.id.circle_pager_indicator);
        // The pager adapter starts with no items; setPagerItems fills it later.
        pagerAdapter = new ItemPagerAdapter(getChildFragmentManager(), null);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new BannerPageChangeListener(this));

        pagerAdapter.notifyDataSetChanged();
        pageIndicator.setViewPager(viewPager);

        // init list view
        listView = (ListView) root.findViewById(R.id.list_view);
        // The list adapter also starts without items and receives this fragment.
        listAdapter = new ArticleListAdapter(mContext, null, this);

        LayoutInflater inflater2 = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated on its own and attached below the list rows; it holds the spinner
        // and label that setLoading toggles.
        listFooter = (LinearLayout) inflater2.inflate(R.layout.feed_list_view_footer, null, true);

        loadingProgress = (ProgressBar) listFooter.findViewById(R.id.spin_kit);
        loadingLabel = (TextView) listFooter.findViewById(R.id.loading_more_label);

        filterPanel = (LinearLayout) root.findViewById(R.id.filter_panel);
        // The footer is added before setAdapter, which ListView on older Android versions
        // requires.
        listView.addFooterView(listFooter);
        setLoading(true);
        listView.setAdapter(listAdapter);
        listAdapter.notifyDataSetChanged();
        filterPanel.setVisibility(View.VISIBLE);
        filterTextView = (TextView) root.findViewById(R.id.text_filter_article);
        // The label title is the entry at the saved category index in this screen's filter title
        // list. When that title is "All", the suffix is appended after the formatted text.
        String filterTitle = ((DataController) mContext.getApplicationContext())
                .getFilterOption(this.getFilterType())
                .getFilterTitleList()[AppUtils.getCategorySelected(mContext, this.getFilterType())];
        filterTextView.setText(String.format(this.getFilterFormat(), filterTitle));
        if(filterTitle.contentEquals("All")){
            filterTextView.setText(String.format(this.getFilterFormat(), filterTitle)+" "+ this.getFilterSuffix());
        } else {
            filterTextView.setText(String.format(this.getFilterFormat(), filterTitle));
        }

        ((LinearLayout) root.findViewById(R.id.txt_filter_article))
                .setOnClickListener(new FilterClickListener(this));

        errorText = (TextView) root.findViewById(R.id.txt_error);
        errorPanel = (RelativeLayout) root.findViewById(R.id.panel_error);
        loadingPanel = (LinearLayout) root.findViewById(R.id.panel_loading);
        dataPanel = (ScrollView) root.findViewById(R.id.panel_data);
        emptyImage = (ImageView) root.findViewById(R.id.empty_data_img);
        emptyErrorText = (TextView) root.findViewById(R.id.data_empty_error_txt);

        dataPanel.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));


        refreshLayout.setOnRefreshListener(new SwipeRefreshListener2(this));

        loadData(true);

        return root;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both mContext and the inherited context field point at the host activity, which the rest
        // of the class casts to MainActivity or BaseActivity.
        mContext = context = (a.b.j.a.k_2) activity;
        // mallId keeps its previous value when no mall is selected.
        Mall selected = AppUtils.getSelectedMall(activity);
        if (selected != null) mallId = selected.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer here keeps ticks from posting page changes to a pager whose view is
        // gone. Setting it to null lets the next startAutoScroll skip the cancel.
        if (autoScrollTimer != null) autoScrollTimer.cancel();
        autoScrollTimer = null;
        super.onDestroyView();
    }

    /**
     * This fragment adds no menu items of its own; onPrepareOptionsMenu only changes the
     * visibility of items already in the menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the mall selector with request code 112, which onActivityResult handles by
        // switching mall and reloading.
        if (id == R.id.action_store_locator_mall_selection) {
            Intent intent = new Intent(mContext, MallSelectorActivity.class);
            startActivityForResult(intent, 112);
            ((BaseActivity) mContext).overridePendingTransition(R.anim.slide_up, R.anim.stay);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Swaps the general mall-selection item for the store-locator one, which
        // onOptionsItemSelected handles.
        menu.findItem(R.id.action_mall_selection).setVisible(false);
        menu.findItem(R.id.action_store_locator_mall_selection).setVisible(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 401 carries the chosen filter as JSON under the "filter" extra. A cancelled or
        // incomplete result leaves the screen unchanged.
        if (requestCode == 401) {
            if (resultCode != Activity.RESULT_OK || data == null || data.getExtras() == null || !data.getExtras().containsKey("filter")) {
                return;
            }
            Filter filter = new Gson().fromJson(data.getExtras().getString("filter"), Filter.class);

            // Id -1 marks the all-items choice, which gets the suffix just as "All" does in
            // onCreateView.
            if(filter.getId() == -1){
                filterTextView.setText(String.format(this.getFilterFormat(), filter.getTitle())+ " "+ getFilterSuffix());
            } else {
                filterTextView.setText(String.format(this.getFilterFormat(), filter.getTitle()));
            }

            // Both branches below show a progress dialog, reset paging to page 1, clear
            // noMorePages and stop banner auto-scroll before loadData(true), so the reload
            // replaces the list rather than appending.
            if (this instanceof HappeningListFragment) {
                ((BaseActivity) mContext).showProgressDialog(mContext.getString(R.string.title_refresh_data));

                if (filter.getId() == 0) {
                    String shoppingInterest = mContext.getString(R.string.page_title_news_and_events);
                } else {
                    String title = filter.getTitle();
                }

                ((MainActivity) mContext).setToolbarTitle(mContext.getString(R.string.page_title_whats_on));

                setLoading(true);
                if(autoScrollTimer != null) autoScrollTimer.cancel();
                this.currentPage = 1;
                noMorePages = false;
                // Id 0 keeps the current filterIds; any other id takes the saved shopping-interest
                // ids.
                if(filter.getId() == 0){
                    // keep the current filterIds
                } else {
                    if (filter.getId() == 3) {
                        filterIds = AppUtils.getShoppingInterestIds(mContext);
                    } else if (filter.getId() == 1) {
                        filterIds = AppUtils.getShoppingInterestIds(mContext);
                    } else {
                        filterIds = AppUtils.getShoppingInterestIds(mContext);
                    }
                }

                loadData(true);
            } else if (this instanceof OffersFragment || this instanceof ArticleListFragment) {
                ((BaseActivity) mContext).showProgressDialog(mContext.getString(R.string.title_refresh_data));
                setLoading(true);
                if(autoScrollTimer != null) autoScrollTimer.cancel();
                this.currentPage = 1;
                noMorePages = false;

                // Here -1 sends the fixed id list, 0 sends the saved shopping-interest ids, and
                // any other id sends only itself; for example, id 5 gives "5".
                if (filter.getId() == -1) {
                    filterIds = "1,2,3,4,5,6,7,8,9,10,11,12";
                } else if (filter.getId() == 0) {
                    filterIds = AppUtils.getShoppingInterestIds(mContext);
                } else {
                    filterIds = String.valueOf(filter.getId());
                }

                loadData(true);
            }

        } else if (requestCode == 600) {
            // After code 600 returns OK, the list is only redrawn from its current items, with no
            // reload.
            if (resultCode == Activity.RESULT_OK) {
                listAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 112) {
            // A new mall was picked. Store selection, mall name and search are refreshed first;
            // then paging is reset and the list reloaded for the new mallId.
            if (resultCode == Activity.RESULT_OK) {
                ((BaseActivity) mContext).showProgressDialog(mContext.getString(R.string.progress_msg_refreshing_data));

                // Reload store list filter, update the mall name in action bar
                Store.refreshSingletonSelectedStores(mContext);
                ((MainActivity) mContext).updateMallName();

                ((MainActivity) mContext).setupSearch();

                this.currentPage = 1;
                noMorePages = false;
                setLoading(true);
                Mall selectedMall = AppUtils.getSelectedMall(mContext);
                if (selectedMall != null) mallId = selectedMall.getId();
                loadData(true);

                // With a mall selected, the activity loads that mall's fragment; otherwise the
                // application's selected mall is cleared.
                if (selectedMall != null) {
                    ((MainActivity) mContext).loadMallFragment(selectedMall.getKeyName(), (Fragment) null);
                } else {
                    ((DataController) mContext.getApplicationContext()).selectedMall = null;
                }
            }
        }
    }

    /**
     * Static helper with the same reset as the result handlers: page 1, paging re-enabled, footer
     * spinner shown, then a replacing load. Unlike them, it leaves the auto-scroll timer running.
     */
    public static void resetAndReload(BannerFragment bannerFragment) {
        bannerFragment.currentPage = 1;
        bannerFragment.noMorePages = false;
        bannerFragment.setLoading(true);
        bannerFragment.loadData(true);
    }

    /**
     * This class calls it only with true, on view creation and after each reset.
     */
    public abstract void loadData(boolean shouldReset);
    /**
     * Shown as the toolbar title when the view is created.
     */
    public abstract String getActionBarTitle();

}
