/*
 * Shows the selected mall's stores as a list grouped under letter headers, with a filter header
 * row, a search field and a letter side index for jumping. filterStores picks stores from the
 * application's DataController by the saved category and passes them through buildHeaderRows. That
 * method also refills the shared idByName map of letter to list position. filterStores then
 * installs a new adapter and rebuilds the side index. onActivityResult handles the mall picker
 * (codes 112 and 113) and the filter picker (403), then rebuilds the list. The side index uses
 * idByName together with static scroll offsets. The host must be both MainActivity and
 * BaseActivity, and the application must be a DataController.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.model.Filter;
import com.braravia.asiamalls.model.FilterOption;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.widget.MonsterratEditTextView;
import com.braravia.asiamalls.widget.RobotoMediumTextView;

import app.callbacks2.BaseActivity;
import common.helper.AuthHeaderBuilder;
import app.ui.adapters.StoreListAdapter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import sg.com.asiamalls.android.R;

public class StoreLocatorFragment extends BaseFragment {

    /**
     * Its visibility decides which request code the mall picker is started with.
     */
    public LinearLayout mainLayout;
    public LinearLayout filterHeaderLayout;
    public LinearLayout filterContainer;
    public TextView filterTitleView;
    public TextView filterLabelView;
    public MonsterratEditTextView searchEditText;
    public ListView listView;
    public StoreListAdapter storeAdapter;
    public View rootView;
    /**
     * Works with filterIds as a pair of parallel arrays: the title at index i labels the id at the
     * same index.
     */
    public String [] filterTitles;
    public int [] filterIds;

    /**
     * The mall in effect when the picker was opened. The result handler compares it with the new
     * choice and skips the reload when they match.
     */
    public Mall selectedMall;

    public GestureDetector gestureDetector;
    /**
     * onCreateView appends "#" and then A to Z. A letter's position in this list is the slice of
     * the side index it occupies.
     */
    public List<String> indexLetters = new ArrayList<String>();
    /**
     * Static, so every instance adds to the same totals. Only onScroll changes them, by
     * subtracting each scroll distance.
     */
    public static float scrollOffsetX  = 0;
    public static float scrollOffsetY  = 0;
    public int sideIndexHeight;
    /**
     * Set in filterStores to the number of index letters, and used to split the side index height
     * into equal slices.
     */
    public int sideIndexCount;

    public static void showMainLayoutOf(StoreLocatorFragment fragment) {
        fragment.showMainLayout();
    }

    public static GestureDetector getGestureDetector(StoreLocatorFragment fragment) {
        return fragment.gestureDetector;
    }

    public static StoreListAdapter getStoreAdapter(StoreLocatorFragment fragment) {
        return fragment.storeAdapter;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Hides the general mall item and shows the store-locator one, so mall changes come through
     * onOptionsItemSelected here. The menu must contain both items, or findItem returns null.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        menu.findItem(R.id.action_mall_selection).setVisible(false);
        menu.findItem(R.id.action_store_locator_mall_selection).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.action_store_locator_mall_selection:
                // The current mall is saved before the picker opens so the result handler can tell
                // whether it changed.
                selectedMall = AppUtils.getSelectedMall(context);

                // Code 112 is used when mainLayout is visible and 113 when it is gone. If it is
                // INVISIBLE, no picker starts, but the transition still plays and true is
                // returned.
                if (mainLayout.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent(context, MallSelectorActivity.class);
                    startActivityForResult(intent, 112,null);
                } else if (mainLayout.getVisibility() == View.GONE) {
                    Intent intent = new Intent(context, MallSelectorActivity.class);
                    startActivityForResult(intent,113,null);
                }

                ((BaseActivity)context).overridePendingTransition(R.anim.slide_up,R.anim.stay);

                return true;
            default:
                return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the fragment take part in the options menu, so onPrepareOptionsMenu and
        // onOptionsItemSelected are called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the text also notifies the StoreSearchWatcher added in onCreateView.
        searchEditText.setText("");
        searchEditText.clearFocus();
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        // Codes 112 and 113 are handled the same way.
        if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                Mall mall = AppUtils.getSelectedMall(context);
                // When isSameMall reports no change, nothing is refreshed and the host keeps its
                // current fragment.
                if (((BaseActivity)context).isSameMall(selectedMall,mall))
                    return;
                // The selected stores are refreshed first, so the rebuilt list below reads the new
                // mall's stores.
                Store.refreshSingletonSelectedStores(context);

                ((MainActivity)context).updateMallName();
                ((MainActivity)context).setupSearch();

                // Go Mall Location Page
                Mall currentMall = AppUtils.getSelectedMall(context);
                // With a mall, the host loads that mall's fragment. With none, the
                // application-wide selection is cleared.
                if (currentMall != null)
                    ((MainActivity)context).loadMallFragment(currentMall.getKeyName(),null);
                else
                    ((DataController)context.getApplicationContext()).selectedMall = null;

                searchEditText.setText("");

                // The list is rebuilt with the saved category, and then the host shows its default
                // fragment.
                filterStores(String.valueOf(AppUtils.getCategorySelected(context, 3)));
                ((MainActivity)context).showDefaultFragment();
            }
        } else if (requestCode == 113) {
            if (resultCode == Activity.RESULT_OK) {
                Mall mall = AppUtils.getSelectedMall(context);
                if (((BaseActivity)context).isSameMall(selectedMall,mall))
                    return;
                Store.refreshSingletonSelectedStores(context);

                ((MainActivity) context).updateMallName();
                ((MainActivity) context).setupSearch();

                // Go Mall Location Page
                Mall currentMall = AppUtils.getSelectedMall(context);
                if (currentMall != null) {
                    ((MainActivity) context).loadMallFragment(currentMall.getKeyName(), null);
                } else {
                    ((DataController) context.getApplicationContext()).selectedMall = null;
                }

                searchEditText.setText("");

                filterStores(String.valueOf(AppUtils.getCategorySelected(context, 3)));
                ((MainActivity)context).showDefaultFragment();
            }
        }
        else if (requestCode == 403) {
            if (resultCode == Activity.RESULT_OK) {
                // Only a result that carries a "filter" extra updates the label and list. Both are
                // rebuilt from the category saved through getCategorySelected(context, 3).
                if (data != null) {
                    if (data.getExtras() != null) {
                        if (data.getExtras().containsKey("filter")) {
                            String extra = data.getExtras().getString("filter");
                            Filter filter = (Filter) AuthHeaderBuilder.fromJson(extra, Filter.class);
                            int filterId = AppUtils.getCategorySelected(context, 3);
                            updateFilterLabel(filterId);
                            filterStores(String.valueOf(filterId));
                        }
                    }
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.store_locator_fragment, container, false);

        List<Store> storeList = ((DataController)context.getApplicationContext()).storeList;

        // A missing or empty store list shows a loading dialog and calls showSocialLogin on the
        // DataController with the host.
        if (storeList == null || storeList.size() == 0) {
            ((BaseActivity)context).showProgressDialog(getString(R.string.msg_loading_data));
            ((DataController)context.getApplicationContext()).showSocialLogin(
                    (MainActivity)context);
        }

        ((BaseActivity)context).setAnalyticsScreen(context.getString(R.string.page_store_finder));

        listView = (ListView) rootView.findViewById(R.id.list_view);
        TextView storeNameView = (TextView) rootView.findViewById(R.id.store_name);
        TextView storeLotView = (TextView) rootView.findViewById(R.id.store_lot);
        TextView storeNumberView = (TextView) rootView.findViewById(R.id.store_number);
        TextView storeOperatingView = (TextView) rootView.findViewById(R.id.store_operating);
        ImageView storeIconView = (ImageView) rootView.findViewById(R.id.store_icon);
        Button directionButton = (Button) rootView.findViewById(R.id.get_direction);
        Button viewStoreButton = (Button) rootView.findViewById(R.id.view_store);
        LinearLayout storeInfoLayout = (LinearLayout) rootView.findViewById(R.id.store_info_layout);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.main_linear_layout);

        // showMainLayout is called again unconditionally further down, so the layout ends up
        // visible either way.
        if (AppUtils.getSelectedMall(context) == null && ((DataController)context.getApplicationContext()).loadCount == 0) {
            showMainLayout();
        }

        // The filter arrays must be in place before updateFilterLabel, which indexes into them.
        FilterOption filterOption = ((DataController)context.getApplicationContext()).filterConstant.getStoreFilterOption();
        filterTitles = filterOption.getFilterTitleList();
        filterIds = filterOption.getFilterIdList();

        // Filter Header List View

        filterHeaderLayout = (LinearLayout) ((LayoutInflater)context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.store_locator_filter_header, null, true);
        filterContainer = filterHeaderLayout.findViewById(R.id.header_container);
        filterTitleView = filterHeaderLayout.findViewById(R.id.txt_filter_category);
        filterLabelView = filterHeaderLayout.findViewById(R.id.txt_filter_label);
        ListView filterHeaderListView = listView;
        // The header takes row 0 of the list, so every store row sits one position later.
        // scrollListToIndex adds 1 for this.
        filterHeaderListView.addHeaderView(filterHeaderLayout);

        int filterId = AppUtils.getCategorySelected(context,3);
        updateFilterLabel(filterId);

        View emptyView  = rootView.findViewById(R.id.empty);
        listView.setEmptyView(emptyView);

        ((MainActivity) context).setToolbarTitle(context.getString(R.string.page_title_store_locator));

        searchEditText = rootView.findViewById(R.id.edit_txt_search_filter);
        searchEditText.setHint(getString(R.string.hint_store_search_field));
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.img_icon_search_gold, 0, R.mipmap.img_icon_filters_gold, 0);
        // Taps on the search field's drawables go to FilterSelectedListener.
        searchEditText.setDrawableClickListener(new FilterSelectedListener(this));

        showMainLayout();

        searchEditText.addTextChangedListener(new StoreSearchWatcher(this));

        // Store Locator Side Index
        gestureDetector= new GestureDetector(getActivity(),new ScrollGestureListener());

        indexLetters.add("#");
        indexLetters.add("A");
        indexLetters.add("B");
        indexLetters.add("C");
        indexLetters.add("D");
        indexLetters.add("E");
        indexLetters.add("F");
        indexLetters.add("G");
        indexLetters.add("H");
        indexLetters.add("I");
        indexLetters.add("J");
        indexLetters.add("K");
        indexLetters.add("L");
        indexLetters.add("M");
        indexLetters.add("N");
        indexLetters.add("O");
        indexLetters.add("P");
        indexLetters.add("Q");
        indexLetters.add("R");
        indexLetters.add("S");
        indexLetters.add("T");
        indexLetters.add("U");
        indexLetters.add("V");
        indexLetters.add("W");
        indexLetters.add("X");
        indexLetters.add("Y");
        indexLetters.add("Z");

        // The first list uses the saved category, the same one updateFilterLabel showed above.
        filterStores(String.valueOf(AppUtils.getCategorySelected(context, 3)));

        rootView.setOnTouchListener(new GestureTouchListener2(this));

        return rootView;
    }

    /**
     * -1 hides the whole header. Any other id looks up its title, falling back to the first title
     * if the id is not in filterIds. -2 adds the dining choice saved under key 5, and -3 adds the
     * services choice saved under key 6. A saved choice of 0 adds no sub-title. For example, with
     * filterId -2 and a dining choice of 2, the header reads filterTitles[position] + ", " +
     * diningFilterTitles[2].
     */
    public final void updateFilterLabel(int filterId) {
        if (filterId != -1) {
            int position = 0;

            for (int i = 0 ; i < filterIds.length ; i++) {
                if (filterIds[i] == filterId) {
                    position = i;
                    break;
                }
            }

            String diningSubTitle = "";

            if (filterId == -2) {
                FilterOption diningFilterOption = ((DataController)context.getApplicationContext()).filterConstant.getDiningFilterOption();
                String [] diningFilterTitles = diningFilterOption.getFilterTitleList();
                int diningFilterPosition = AppUtils.getCategorySelected(context, 5);
                if (diningFilterPosition > 0)
                    diningSubTitle = diningFilterTitles[diningFilterPosition];
            }

            String subTitle = diningSubTitle;

            // filterId cannot be both -2 and -3, so at most one sub-title is ever set.
            if (filterId == -3) {
                FilterOption diningFilterOption = ((DataController)context.getApplicationContext()).filterConstant.getServicesFilterOption();
                String [] diningFilterTitles = diningFilterOption.getFilterTitleList();
                int diningFilterPosition = AppUtils.getCategorySelected(context, 6);
                if (diningFilterPosition > 0)
                    subTitle = diningFilterTitles[diningFilterPosition];
            }

            filterTitleView.setText(filterTitles[position] + (AppUtils.isBlank(subTitle) ? "" : ", " + subTitle));

            filterHeaderLayout.setVisibility(View.VISIBLE);
            filterContainer.setVisibility(View.VISIBLE);
            filterTitleView.setVisibility(View.VISIBLE);
            filterLabelView.setVisibility(View.VISIBLE);

            // the analytics event carries only the dining sub-filter
            ((BaseActivity)context).logAnalyticsEvent("Stores",
                    "Store Finder  Filter " + filterTitles[position] + (AppUtils.isBlank(diningSubTitle) ? "" : ", " + diningSubTitle),
                    true);

        } else {
            filterHeaderLayout.setVisibility(View.GONE);
            filterContainer.setVisibility(View.GONE);
            filterTitleView.setVisibility(View.GONE);
            filterLabelView.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Scrolls add to the static offsets. While either offset is below zero, no jump happens, so a
     * finger moving up or left past the start has to come back before jumps resume.
     */
    class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
        public ScrollGestureListener() {
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX,
                                float distanceY) {
            scrollOffsetX -= distanceX;
            scrollOffsetY -= distanceY;
            if(scrollOffsetX < 0 || scrollOffsetY < 0)
                return super.onScroll(event1, event2, distanceX, distanceY);

            scrollListToIndex();


            return super.onScroll(event1, event2, distanceX, distanceY);
        }
    }

    /**
     * Divides the side index height into one equal slice per letter. For example, a height of 540
     * with 27 letters gives 20 px per letter, so an offset Y of 65 maps to index 3, which is "C".
     * The list jumps to that letter's header row.
     */
    public void scrollListToIndex() {
        LinearLayout sideIndex = (LinearLayout) rootView.findViewById(R.id.sideIndex);

        sideIndexHeight = sideIndex.getHeight();
        // compute number of pixels for every side index item
        double pixelPerIndexItem = (double) sideIndexHeight / sideIndexCount;

        // compute the item index for given event position belongs to
        int itemPosition = (int) (scrollOffsetY / pixelPerIndexItem);

        if (itemPosition >= indexLetters.size() || itemPosition < 0)
            return;

        if (itemPosition >= 0 && itemPosition < indexLetters.size()) {
            String search = indexLetters.get(itemPosition);

            // Letters with no stores have no entry in idByName, so scrolling over them leaves the
            // list where it is.
            if (((DataController)context.getApplicationContext()).idByName.containsKey(search)) {
                int listPosition = ((DataController)context.getApplicationContext()).idByName.get(search);
                // The +1 skips the filter header, which takes row 0.
                if (listView.getHeaderViewsCount() > 0)
                    listView.setSelection(listPosition+1);
            }
        }
    }

    public final void showMainLayout() {
        mainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing if the fragment is detached or the id is null. A non-blank id must be numeric
     * for Integer.valueOf. A positive id matches store categories. -1 keeps every store. -2 and -3
     * keep stores whose dining or services ids are not "0", narrowed to the saved sub-category
     * when it is above 0. 0 keeps stores whose store categories are "0" and whose dining or
     * services categories are "0". Any other value keeps every store. A blank id skips filtering
     * entirely.
     */
    public final void filterStores(String filterId) {
        if (!isAdded())
            return;

        if (filterId == null)
            return;

        List<Store> storeList = ((DataController)context.getApplicationContext()).getSelectedStores();
        List<Store> itemList;

        int diningCategory = 0;
        int servicesCategory = 0;

        if (filterId.equals("-2")) {
            diningCategory = AppUtils.getCategorySelected(context,5);
        }

        if (filterId.equals("-3")) {
            servicesCategory = AppUtils.getCategorySelected(context, 6);
        }

        if (!AppUtils.isBlank(filterId)) {
            int filterInt = Integer.valueOf(filterId);

            itemList = new ArrayList<Store>();

            for (Store store: storeList) {
                String storeCategories = store.getStoreCategoryIds();
                String diningCategories = store.getDiningCategoryIds();
                // Blank services ids count as "0", so -3 leaves such stores out and 0 can match
                // them.
                String servicesCategories = (AppUtils.isBlank(store.getServicesCategoryIds()))?"0":store.getServicesCategoryIds();
                String storeStr="";
                String diningStr="";
                String servicesStr="";

                // The ids are wrapped in pipes so that only whole ids match. For example, "3,15"
                // becomes "|3|15|", which contains "|15|" but not "|5|".
                if (!AppUtils.isBlank(storeCategories))
                    storeStr = "|" + storeCategories.replaceAll(",","|") + "|";

                if (!AppUtils.isBlank(diningCategories))
                    diningStr = "|" + diningCategories.replaceAll(",","|") + "|";

                if (!AppUtils.isBlank(servicesCategories))
                    servicesStr = "|" + servicesCategories.replaceAll(",","|") + "|";

                if (filterInt > 0) {
                    if (storeStr.contains("|" + filterId + "|")) {
                        itemList.add(store);
                    }
                } else if (filterInt == -1) {
                    itemList.add(store);
                } else if (filterInt == -2) {
                    if (!diningCategories.equals("0")) {
                        if (diningCategory > 0) {
                            if (diningStr.contains("|" + String.valueOf(diningCategory) + "|")) {
                                itemList.add(store);
                            }
                        } else {
                            itemList.add(store);
                        }
                    }
                } else if (filterInt == -3) {
                    if (!servicesCategories.equals("0")) {
                        if (servicesCategory > 0) {
                            if (servicesStr.contains("|" + String.valueOf(servicesCategory) + "|")) {
                                itemList.add(store);
                            }
                        } else {
                            itemList.add(store);
                        }
                    }
                } else if (filterInt == 0) {
                    if (storeCategories.equals("0") && diningCategories.equals("0")) {
                        itemList.add(store);
                    } else if (storeCategories.equals("0") && servicesCategories.equals("0")) {
                        itemList.add(store);
                    }
                } else {
                    itemList.add(store);
                }
            }

            // Headers are built after filtering, so only letters that still have stores get a
            // header and an idByName entry.
            itemList = buildHeaderRows(itemList);

        } else {
            itemList = buildHeaderRows(storeList);
        }

        // Every call installs a new adapter over the new rows.
        storeAdapter = new StoreListAdapter(context, R.layout.store_locator_item, itemList,
                2);
        listView.setAdapter(storeAdapter);
        storeAdapter.notifyDataSetChanged();


        LinearLayout sideIndex = (LinearLayout) rootView.findViewById(R.id.sideIndex);
        // Clearing first stops each rebuild from stacking a second set of letters.
        sideIndex.removeAllViews();

        // create a new textView, to be the index of current letter
        sideIndexCount = indexLetters.size();

        if (sideIndexCount >= 1) {
            for (int i = 0; i < sideIndexCount; i++) {
                String currentLetter = indexLetters.get(i).toString();

                TextView tv = new RobotoMediumTextView(context);
                tv.setText(currentLetter);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(14);
                tv.setTextColor(getResources().getColor(R.color.gold));
                // Weight 1 gives each letter an equal share of the side index height, which
                // matches the equal slices in scrollListToIndex.
                LinearLayout.LayoutParams params
                        = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                tv.setLayoutParams(params);
                sideIndex.addView(tv);
            }

            // Before layout this height is 0. scrollListToIndex reads the height again each time
            // it runs.
            sideIndexHeight = sideIndex.getHeight();

            sideIndex.setOnTouchListener(new RewardsTouchListener(this));


        }

    }

    /**
     * Expects stores sorted by name, so each first character forms one run. A header row is
     * inserted at the start of each run, and idByName records that header's position. For example,
     * Apple, Acme, Bolt become [A, Apple, Acme, B, Bolt] with A→0 and B→3. A letter that appears
     * again later gets another header, and its map entry moves to the later position.
     */
    public final List<Store> buildHeaderRows(List<Store> stores) {
        List<Store> itemList = new ArrayList<Store>();
        String dynamicSection = null;

        int idCount = 0;
        ((DataController)context.getApplicationContext()).idByName.clear();

        Pattern p = Pattern.compile("[0-9]");

        String firstCharacter = null;

        for (Store store : stores) {
            String section;

            section = AppUtils.firstCharacter(store.getName());

            if (firstCharacter != null) {
                if (!section.equals(firstCharacter)) {
                    // At a letter change, the current size is the index the new header will take.
                    idCount = itemList.size();
                }
            }

            firstCharacter = section;

            if (!section.equals(dynamicSection)) {

                // Header rows are Store objects built from the section text. Each regular store
                // below gets row type 0 and its own copy of that header as its parent.
                Store header = new Store(section,1,null);

                dynamicSection = section;
                itemList.add(header);
                ((DataController)context.getApplicationContext()).idByName.put(dynamicSection,idCount);

            }

            store.setRowType(0);
            store.setParentHeaderRow(new Store(section,1,null));
            itemList.add(store);
        }

        return itemList;
    }

}
