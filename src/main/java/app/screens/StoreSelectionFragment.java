/*
 * Store directory screen. It builds an A to Z list of the mall's stores, filtered by the saved
 * store category, with a header row for each first letter and a side letter index that jumps to
 * those rows. onCreateView inflates the list, adds a filter summary header, wires the search field
 * and the gesture detector, then calls filterStores. filterStores narrows the stores;
 * buildIndexedList then inserts the letter headers and records each header's position in the
 * application-wide idByName map, which scrollToSection reads when the side index is dragged.
 * Returning from the filter picker (403) or the mall picker (112) rebuilds the list.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.ui.adapters.StoreListAdapter;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.model.Filter;
import com.braravia.asiamalls.model.FilterOption;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.widget.MonsterratEditTextView;
import com.braravia.asiamalls.widget.RobotoMediumTextView;

import common.helper.AuthHeaderBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import sg.com.asiamalls.android.R;

public class StoreSelectionFragment extends BaseFragment {

    /**
     * Parallel to filterTitles: the same index gives a category id and its label, both loaded from
     * the store filter option in onCreateView.
     */
    public int[] filterIds;
    public String[] filterTitles;
    public GestureDetector gestureDetector;
    /**
     * These are static, so every instance of this fragment shares them. ScrollHandler adds the
     * finger's travel to them, and scrollToSection maps scrollY to a letter slot.
     */
    public static float scrollY;
    public static float scrollX;
    public View rootView;
    /**
     * Side index height in pixels. It is 0 before layout, so scrollToSection reads it again each
     * time it runs.
     */
    public int indexHeight;
    public ListView listView;
    public StoreListAdapter storeAdapter;
    /**
     * Mall id passed to getSelectedStoresByMall, used only when AppUtils reports no selected mall.
     */
    public int selectedMallId;
    public MonsterratEditTextView searchEditText;
    /**
     * Number of letters drawn in the side index, set in filterStores; scrollToSection divides the
     * index height by it.
     */
    public int indexCount;
    public LinearLayout headerContainer;
    public LinearLayout headerLayout;
    public TextView categoryText;
    public TextView labelText;

    /**
     * Order of the side index, "#" first and then A to Z. A letter's position here is its slot in
     * the index view and in scrollToSection's division.
     */
    public List<String> indexLetters = new ArrayList<String>();

    /**
     * Static accessor so listener classes holding a reference to this fragment can reach its
     * gesture detector.
     */
    public static GestureDetector getGestureDetector(StoreSelectionFragment fragment) {
        return fragment.gestureDetector;
    }

    public static StoreListAdapter getStoreAdapter(StoreSelectionFragment fragment) {
        return fragment.storeAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment is not offered menu events, and onOptionsItemSelected never
        // sees the mall-selection item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.store_selection_fragment, container, false);
        listView = (ListView) rootView.findViewById(R.id.list_view);
        // The application context must be DataController. The store filter option supplies the
        // parallel title and id arrays that updateFilterHeader searches.
        FilterOption filterOption = ((DataController) context.getApplicationContext()).filterConstant.getStoreFilterOption();
        filterTitles = filterOption.getFilterTitleList();
        filterIds = filterOption.getFilterIdList();

        LayoutInflater headerInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null parent the attach flag has no effect, so the header comes back detached and
        // is then added to the ListView.
        headerLayout = (LinearLayout) headerInflater.inflate(R.layout.store_locator_filter_header, null, true);
        headerContainer = (LinearLayout) headerLayout.findViewById(R.id.header_container);
        categoryText = (TextView) headerLayout.findViewById(R.id.txt_filter_category);
        labelText = (TextView) headerLayout.findViewById(R.id.txt_filter_label);
        // The header view shifts every adapter row down by one, which is why scrollToSection
        // selects position + 1.
        listView.addHeaderView(headerLayout);
        // The category saved under key 3 titles the header here and drives filterStores below, so
        // the two stay in step.
        updateFilterHeader(AppUtils.getCategorySelected(context, 3));
        View emptyView = rootView.findViewById(R.id.empty);
        listView.setEmptyView(emptyView);

        searchEditText = (MonsterratEditTextView) rootView.findViewById(R.id.edit_txt_search_filter);
        searchEditText.setHint(getString(R.string.hint_store_search_field));
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_icon_search_gold, 0, R.mipmap.img_icon_filters_gold, 0);
        // Taps on the search field's compound drawables go to FilterSelectorListener; typed text
        // goes to SearchTextWatcher.
        searchEditText.setDrawableClickListener(new FilterSelectorListener(StoreSelectionFragment.this));
        searchEditText.addTextChangedListener(new SearchTextWatcher(StoreSelectionFragment.this));

        // ScrollHandler feeds drags into the static scroll offsets used by scrollToSection.
        gestureDetector = new GestureDetector(getActivity(), new ScrollHandler());

        // The letters are added on each onCreateView call, into the list created with the
        // instance.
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

        // The category id is passed as a decimal string, and filterStores parses it back to an
        // int.
        filterStores(String.valueOf(AppUtils.getCategorySelected(context, 3)));
        // Touches on the root view are passed to GestureTouchListener3 along with this fragment.
        rootView.setOnTouchListener(new GestureTouchListener3(StoreSelectionFragment.this));

        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Filter picker result. The header and the list are both rebuilt from the category that
        // AppUtils has saved, read again here.
        if (requestCode == 403) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getExtras() != null) {
                    if (data.getExtras().containsKey("filter")) {
                        String value = data.getExtras().getString("filter");
                        Filter filter = (Filter) AuthHeaderBuilder.fromJson(value, Filter.class);
                        int type = AppUtils.getCategorySelected(context, 3);
                        updateFilterHeader(type);
                        filterStores(String.valueOf(type));
                    }
                }
            }
        } else if (requestCode == 112) {
            if (resultCode == Activity.RESULT_OK) {
                // Mall picker result. The shared store selection is refreshed and MainActivity
                // updates its mall name and search before the list is rebuilt.
                Store.refreshSingletonSelectedStores(context);
                ((MainActivity) context).updateMallName();
                ((MainActivity) context).setupSearch();
                // With a mall chosen, MainActivity loads that mall's fragment; with none, the
                // application's selectedMall is cleared.
                Mall currentMall = AppUtils.getSelectedMall(context);
                if (currentMall != null) {
                    ((MainActivity) context).loadMallFragment(currentMall.getKeyName(), (Fragment) null);
                } else {
                    ((DataController) context.getApplicationContext()).selectedMall = null;
                }

                // Clears search text left over from the previous mall, then rebuilds the list for
                // the saved category.
                searchEditText.setText("");
                filterStores(String.valueOf(AppUtils.getCategorySelected(context, 3)));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Request code 112 is the one matched in onActivityResult to handle the picked mall.
        if (item.getItemId() == R.id.action_store_locator_mall_selection) {
            //locate mall
            Intent mallPicker = new Intent(context, MallSelectorActivity.class);
            startActivityForResult(mallPicker, 112, null);
            ((BaseActivity) context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
            return true;
        }
        // Returning false leaves any other menu item to other handlers.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void loadData() {

    }

    /**
     * -1 hides every header view. An id missing from filterIds falls back to the first title. -2
     * and -3 also append the chosen subcategory to the category text.
     */
    private void updateFilterHeader(int id) {
        if (id != -1) {
            // The index defaults to 0. For example, with filterIds {-1, 5, 9}, id 9 gives index 2,
            // and id 7 (absent) gives 0, the first title.
            int index = 0;
            for (int i = 0; i < filterIds.length; i++) {
                if (filterIds[i] == id) {
                    index = i;
                    break;
                }
            }
            String dining = "";
            String service = "";
            if (id == -2) {
                FilterOption diningFilterOption = ((DataController) context.getApplicationContext()).filterConstant.getDiningFilterOption();
                int selectedDining = AppUtils.getCategorySelected(context, 5);
                // A saved dining selection of 0 or less adds nothing. A positive value indexes the
                // dining titles directly, so it must lie within that array.
                if (selectedDining > 0) {
                    String[] diningTitles = diningFilterOption.getFilterTitleList();
                    dining = diningTitles[selectedDining];
                }
                categoryText.setText(filterTitles[index] + (AppUtils.isBlank(dining) ? "" : (", " + dining)));
            }
            if (id == -3) {
                FilterOption servicesFilterOption = ((DataController) context.getApplicationContext()).filterConstant.getServicesFilterOption();
                int selectedServices = AppUtils.getCategorySelected(context, 6);

                // Same rule as the dining case, using services key 6 and the services title array.
                if (selectedServices > 0) {
                    String[] serviceTitles = servicesFilterOption.getFilterTitleList();
                    service = serviceTitles[selectedServices];
                }
                categoryText.setText(filterTitles[index] + (AppUtils.isBlank(service) ? "" : (", " + service)));
            }
            // Any id other than -2 and -3 shows only the matched category title.
            if (id != -2 && id != -3) {
                categoryText.setText(filterTitles[index]);
            }
            headerLayout.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.VISIBLE);
            categoryText.setVisibility(View.VISIBLE);
            labelText.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
            headerContainer.setVisibility(View.GONE);
            categoryText.setVisibility(View.GONE);
            labelText.setVisibility(View.GONE);
        }
    }

    /**
     * onScroll distances are the previous position minus the current one, so subtracting them adds
     * the finger's travel. For example, moving down 30 px gives distanceY -30, and scrollY grows
     * by 30.
     */
    class ScrollHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            scrollX -= distanceX;
            scrollY -= distanceY;
            // While either offset is negative, the jump is skipped; both paths return the default
            // result.
            if (scrollX < 0 || scrollY < 0) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            scrollToSection();
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    // Maps the vertical scroll offset on the side index to a letter and jumps to its header row
    public void scrollToSection() {
        indexHeight = ((LinearLayout) rootView.findViewById(R.id.sideIndex)).getHeight();
        // For example, an index height of 540 with 27 letters gives 20 px per letter.
        double pixelsPerIndexItem = (double) indexHeight / (double) indexCount;
        // The cast truncates toward zero. With 20 px per letter, scrollY 65 gives slot 3, "C".
        int selectedIndex = (int) (scrollY / pixelsPerIndexItem);
        if (selectedIndex < indexLetters.size() && selectedIndex >= 0) {
            if (selectedIndex < indexLetters.size()) {
                String letter = indexLetters.get(selectedIndex).toString();
                // Letters with no stores in the current list have no idByName entry, so dragging
                // over them does nothing.
                if (((DataController) context.getApplicationContext()).idByName.containsKey(letter)) {
                    int position = ((DataController) context.getApplicationContext()).idByName.get(letter);
                    if (listView.getHeaderViewsCount() > 0) {
                        // setSelection counts header views, so +1 steps past the filter header to
                        // the letter's own header row.
                        listView.setSelection(position + 1);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the list and the side index for a category id given as a string. A positive id
     * keeps stores whose store categories include it. -1 keeps all stores. -2 and -3 keep dining
     * or services stores, narrowed by the saved subcategory when it is above 0. 0 keeps stores
     * whose store and dining ids are both "0". Any other negative id keeps all stores.
     */
    private void filterStores(String filter) {
        // A detached fragment has no usable context or resources, so the rebuild is skipped.
        if (!isAdded()) {
            return;
        }
        if (filter != null) {
            List<Store> items;
            // With no selected mall, the stores for selectedMallId are used; otherwise the shared
            // selected-store list is used.
            Mall mall = AppUtils.getSelectedMall(context);
            if (mall == null) {
                items = ((DataController) context.getApplicationContext()).getSelectedStoresByMall(selectedMallId);
            } else {
                items = ((DataController) context.getApplicationContext()).getSelectedStores();
            }
            int diningCategoryToLookFor = 0;
            if (filter.equals("-2")) {
                int selectedDining = AppUtils.getCategorySelected(context, 5);
                diningCategoryToLookFor = selectedDining;
            }
            int serviceCategoryToLookFor = 0;
            if (filter.equals("-3")) {
                int selectedServices = AppUtils.getCategorySelected(context, 6);
                serviceCategoryToLookFor = selectedServices;
            }
            // A blank filter skips category matching, but the stores still get letter headers.
            if (!AppUtils.isBlank(filter)) {
                int catIdToLookFor = 0;
                // A non-numeric filter string makes Integer.valueOf throw NumberFormatException.
                catIdToLookFor = Integer.valueOf(filter);
                List<Store> resultItems = new ArrayList<Store>();
                for (Store item : items) {
                    String categoryIds = item.getStoreCategoryIds();
                    String diningCategoryIds = item.getDiningCategoryIds();
                    String servicesCategoryIds = item.getServicesCategoryIds();
                    // Category ids are wrapped in pipes so that a single id can be matched exactly
                    String catIds = AppUtils.isBlank(categoryIds) ? "" : "|" + categoryIds.replaceAll(",", "|") + "|";
                    String diningCats = AppUtils.isBlank(diningCategoryIds) ? "" : "|" + diningCategoryIds.replaceAll(",", "|") + "|";
                    String serviceCats = AppUtils.isBlank(servicesCategoryIds) ? "" : "|" + servicesCategoryIds.replaceAll(",", "|") + "|";
                    if (catIdToLookFor > 0) {
                        // For example, store ids "3,12" become "|3|12|". Filter "2" searches for
                        // "|2|", so it does not match the 2 inside 12.
                        String filterCategoryId = "|" + filter + "|";
                        if (catIds.contains(filterCategoryId)) {
                            resultItems.add(item);
                        }
                    } else {
                        if (catIdToLookFor == -1) {
                            resultItems.add(item);
                        } else if (catIdToLookFor == -2) {
                            // A dining id string of exactly "0" excludes the store, even when no
                            // subcategory is chosen.
                            if (!diningCategoryIds.equals("0")) {
                                if (diningCategoryToLookFor > 0) {
                                    if (diningCats.contains("|" + String.valueOf(diningCategoryToLookFor) + "|")) {
                                        resultItems.add(item);
                                    }
                                } else {
                                    resultItems.add(item);
                                }
                            }
                        } else if (catIdToLookFor == -3) {
                            // Same rule as dining: a services id string of exactly "0" excludes
                            // the store.
                            if (!servicesCategoryIds.equals("0")) {
                                if (serviceCategoryToLookFor > 0) {
                                    if (serviceCats.contains("|" + String.valueOf(serviceCategoryToLookFor) + "|")) {
                                        resultItems.add(item);
                                    }
                                } else {
                                    resultItems.add(item);
                                }
                            }
                        } else if (catIdToLookFor == 0) {
                            // Both the store and the dining id strings must be exactly "0" for the
                            // store to be kept.
                            if (categoryIds.equals("0") && diningCategoryIds.equals("0")) {
                                resultItems.add(item);
                            }
                        } else {
                            // Negative ids other than -1, -2 and -3 keep every store.
                            resultItems.add(item);
                        }
                    }
                }
                // Only the filtered stores get letter headers, so idByName holds positions in this
                // list alone.
                items = buildIndexedList(resultItems);
            } else {
                items = buildIndexedList(items);
            }
            // A new adapter is created on each rebuild; the items include the header rows from
            // buildIndexedList.
            storeAdapter = new StoreListAdapter(context, R.layout.store_locator_item, items, 1);
            listView.setAdapter(storeAdapter);
            storeAdapter.notifyDataSetChanged();

            LinearLayout indexView = ((LinearLayout) rootView.findViewById(R.id.sideIndex));
            indexView.removeAllViews();
            // The index draws every entry of indexLetters, whether or not stores exist for that
            // letter.
            indexCount = indexLetters.size();
            if (indexCount >= 1) {
                for (int i = 0; i < indexCount; i++) {
                    String letter = indexLetters.get(i).toString();
                    RobotoMediumTextView textView = new RobotoMediumTextView(context);
                    textView.setText(letter);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(14.0f);
                    textView.setTextColor(getResources().getColor(R.color.gold));
                    // Each letter gets a weight of 1.0, so the letters share the index height
                    // evenly, which the per-letter division in scrollToSection relies on.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    textView.setLayoutParams(params);
                    indexView.addView(textView);
                }

                // Before the first layout this is 0, which is why scrollToSection reads the height
                // again.
                indexHeight = indexView.getHeight();
                indexView.setOnTouchListener(new TouchPositionListener(StoreSelectionFragment.this));
            }
        }
    }

    // Inserts a header row before each new first letter and remembers the header's position
    private List<Store> buildIndexedList(List<Store> items) {
        // The stores are expected to arrive grouped by first character. A letter that appears
        // again later gets a second header, and idByName keeps the later position.
        List<Store> resultItems = new ArrayList<Store>();
        String currentIndex = null;
        Pattern pattern = Pattern.compile("[0-9]");
        // Holds the list position the next header will take; the first header lands at 0.
        int rowTypeCounter = 0;
        ((DataController) context.getApplicationContext()).idByName.clear();
        for (Store store : items) {
            String name = AppUtils.firstCharacter(store.getName());
            if (currentIndex != null) {
                if (!name.equals(currentIndex)) {
                    // (size - 1) + 1 equals size, the position the new header is about to occupy.
                    // For example, for stores Apple, Avis, Bata the result is [A, Apple, Avis, B,
                    // Bata] and idByName is {A:0, B:3}. The shared map is cleared first so letters
                    // from an earlier list do not remain.
                    rowTypeCounter = (resultItems.size() - 1) + 1;
                }
            }
            if (!name.equals(currentIndex)) {
                // A header row is added only when the first character changes, including for the
                // very first store.
                resultItems.add(new Store(name, 1, null));
                ((DataController) context.getApplicationContext()).idByName.put(name, rowTypeCounter);
            }
            store.setRowType(0);
            // Each store gets its own header object built from its letter, not a shared reference
            // to the row in the list.
            store.setParentHeaderRow(new Store(name, 1, null));
            resultItems.add(store);
            currentIndex = name;
        }

        return resultItems;
    }


}
