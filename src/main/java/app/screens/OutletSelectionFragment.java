/*
 * Builds the list of stores that accept e-vouchers and splits it into letter sections by inserting
 * a header row wherever a store's first character changes. Beside the list sits an index of "#"
 * and A–Z that jumps to a section. onCreateView reads the store filter options from the
 * application DataController and creates them if absent. It then fills a filter header above the
 * list from the saved category selection, builds the sectioned list and side index, and records
 * each section header's list position in the shared idByName map. Scroll gestures add to a static
 * offset, and updateSideIndexSelection turns that offset into a letter and then into a list
 * position. Stores keep their incoming order, so a letter that comes back after a different one
 * gets a second header, and its idByName entry is overwritten.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.FilterOption;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.widget.RobotoMediumTextView;

import app.ui.adapters.StoreListAdapter;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import sg.com.asiamalls.android.R;

public class OutletSelectionFragment extends BaseFragment {

    public View rootView;

    /**
     * Parallel arrays from the store FilterOption. The index of the matching id picks the title
     * shown in the header.
     */
    public String[] filterTitles;
    public int[] filterIds;

    public StoreListAdapter storeAdapter;
    public LinearLayout headerLayout, headerContainer;
    public TextView filterLabelText, filterCategoryText;
    public ListView listView;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * Static, so every instance of this fragment shares these offsets and they outlive view
     * recreation. SideIndexScrollListener subtracts each scroll distance from them.
     */
    public static float scrollOffsetX = 0, scrollOffsetY = 0;
    public GestureDetector gestureDetector;
    /**
     * Labels for the side index: "#" then A–Z, 27 entries. A section index computed from a touch
     * is a position in this list.
     */
    public List<String> letters = new ArrayList<>();
    /**
     * Measured side index height in pixels. It is read again in updateSideIndexSelection because a
     * read taken before layout is 0.
     */
    public int sideIndexHeight;
    public int letterCount;

    public OutletSelectionFragment() {
    }

    public static GestureDetector getGestureDetector(OutletSelectionFragment fragment) {
        return fragment.gestureDetector;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.outlet_selection_fragment, container, false);

        listView = (ListView) rootView.findViewById(R.id.list_view);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));

        // The filter constants are created on the shared application object the first time they
        // are needed, then reused.
        if (((DataController) context.getApplicationContext()).filterConstant == null) {
            ((DataController) context.getApplicationContext()).initFilterConstant();
        }

        // filterTitles and filterIds come from the same FilterOption, which keeps their indexes
        // aligned for the lookup below.
        FilterOption filterOption = ((DataController) context.getApplicationContext()).filterConstant.getStoreFilterOption();
        filterTitles = filterOption.getFilterTitleList();
        filterIds = filterOption.getFilterIdList();

        // list header

        ListView listView = (ListView) this.listView;
        LayoutInflater inflater1 = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerLayout = (LinearLayout) inflater1.inflate(R.layout.store_locator_filter_header, null, true);
        headerContainer = (LinearLayout) headerLayout.findViewById(R.id.header_container);
        filterCategoryText = (TextView) headerLayout.findViewById(R.id.txt_filter_category);
        filterLabelText = (TextView) headerLayout.findViewById(R.id.txt_filter_label);
        // The filter header is added as a list header view, so list positions used for selection
        // are shifted by one.
        listView.addHeaderView(headerLayout);

        LinearLayout stickyHeader = this.headerLayout;

        // selected outlet categories

        int selectedRestaurantCategory = AppUtils.getCategorySelected(context, 3);
        // A value of -1 means no category is saved, and the whole filter header is hidden.
        int selectedCategory = selectedRestaurantCategory;

        if (selectedCategory != -1) {

            // If the saved id is not in filterIds, the index stays 0 and the first filter title is
            // shown.
            int selectedCategoryIndex = 0;

            for (int i = 0; i < filterIds.length; i++) {

                if (filterIds[i] == selectedCategory) {
                    selectedCategoryIndex = i;
                    break;
                }
            }
            // dining option filter

            String firstLabel = "";

            // The ids -2 and -3 add a second label: -2 takes the saved dining filter's title and
            // -3 the saved services filter's title. A saved index of 0 or less adds nothing.
            if (selectedCategory == -2) {
                FilterOption diningFilterOption = ((DataController) context.getApplicationContext()).filterConstant.getDiningFilterOption();
                int filterIndex = AppUtils.getCategorySelected(context, 5);

                if (filterIndex <= 0) {
                    firstLabel = "";
                } else {
                    firstLabel = diningFilterOption.getFilterTitleList()[filterIndex];
                }

            } else {
                firstLabel = "";
            }

            String secondLabel = "";

            if (selectedCategory == -3) {

                FilterOption servicesFilterOption = ((DataController) context.getApplicationContext()).filterConstant.getServicesFilterOption();
                int filterIndex = AppUtils.getCategorySelected(context, 6);

                if (filterIndex <= 0) {
                    secondLabel = "";
                } else {
                    secondLabel = servicesFilterOption.getFilterTitleList()[filterIndex];
                }
            }
            // Example: filterIds {5, -2}, selection -2 and saved dining index 3 give
            // filterTitles[1] + ", " + the dining title at 3. A blank label adds no comma.
            filterCategoryText.setText(filterTitles[selectedCategoryIndex] + (AppUtils.isBlank(firstLabel) ? "" : ", " + firstLabel) + (AppUtils.isBlank(secondLabel) ? "" : ", " + secondLabel));

            headerLayout.setVisibility(View.VISIBLE);
            headerContainer.setVisibility(View.VISIBLE);
            filterCategoryText.setVisibility(View.VISIBLE);
            filterLabelText.setVisibility(View.VISIBLE);

        } else {
            headerLayout.setVisibility(View.GONE);
            headerContainer.setVisibility(View.GONE);
            filterCategoryText.setVisibility(View.GONE);
            filterLabelText.setVisibility(View.GONE);
        }

        View emptyView = rootView.findViewById(R.id.empty);

        this.listView.setEmptyView(emptyView);

        // The scroll callback of this detector drives side-index jumps. getGestureDetector gives
        // it to the touch listeners.
        gestureDetector = new GestureDetector(getActivity(), new SideIndexScrollListener());

        // initialize letters
        letters.clear();
        letters.add("#");
        letters.add("A");
        letters.add("B");
        letters.add("C");
        letters.add("D");
        letters.add("E");
        letters.add("F");
        letters.add("G");
        letters.add("H");
        letters.add("I");
        letters.add("J");
        letters.add("K");
        letters.add("L");
        letters.add("M");
        letters.add("N");
        letters.add("O");
        letters.add("P");
        letters.add("Q");
        letters.add("R");
        letters.add("S");
        letters.add("T");
        letters.add("U");
        letters.add("V");
        letters.add("W");
        letters.add("X");
        letters.add("Y");
        letters.add("Z");

        // The list and side index are built only while the fragment is attached. Otherwise the
        // list gets no adapter and the refresh state is left as it is.
        if (isAdded()) {

            List<Store> stores = new ArrayList<>();

            // Keeps only stores whose isEvoucherAccepted value is exactly 1.
            for (int i = 0; i < ((DataController) context.getApplicationContext()).storeList.size(); i++) {
                if (((Store) ((DataController) context.getApplicationContext()).storeList.get(i)).isEvoucherAccepted() == 1)
                    stores.add((Store) ((DataController) context.getApplicationContext()).storeList.get(i));
            }

            List<Store> storeListModded = new ArrayList<>();

            // modify store list to make it grouped by alphabets
            String previousName = null;
            Pattern pattern = Pattern.compile("[0-9]");
            int index = 0;
            ((DataController) context.getApplicationContext()).idByName.clear();
            for (Store store : stores) {

                String firstCharacter = AppUtils.firstCharacter(store.getName());

                // For the first group previousName is null, so index stays 0, where the first
                // header goes.
                if (previousName != null && !firstCharacter.equals(previousName)) {
                    // This equals the list size, which is the position the new header row is about
                    // to take. Example: after [A-header, Apple, Avocado], index becomes 3 for the
                    // B header.
                    index = storeListModded.size() - 1 + 1;
                }

                if (!firstCharacter.equals(previousName)) {

                    // Header rows are separate Store objects built only from the section
                    // character.
                    Store headerRow = new Store(firstCharacter, 1, null);
                    storeListModded.add(headerRow);

                    ((DataController) context.getApplicationContext()).idByName.put(firstCharacter, index);
                }

                store.setRowType(0); // item row
                // Each item gets a new header Store of its own, not the row object inserted into
                // the list.
                store.setParentHeaderRow(new Store(firstCharacter, 1, null));

                // add store to list
                storeListModded.add(store);

                previousName = firstCharacter;
            }

            storeAdapter = new StoreListAdapter(context, R.layout.store_locator_item, storeListModded, 3);

            this.listView.setAdapter(this.storeAdapter);
            storeAdapter.notifyDataSetChanged();

            LinearLayout sideIndex = (LinearLayout) rootView.findViewById(R.id.sideIndex);
            sideIndex.removeAllViews();

            TextView textView;
            letterCount = letters.size();

            if (letterCount >= 1) {

                for (int i = 0; i < letterCount; i++) {
                    String letter = letters.get(i).toString();
                    textView = new RobotoMediumTextView(context);
                    textView.setText(letter);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(14);
                    textView.setTextColor(getResources().getColor(R.color.gold));
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.weight = 1.0f;
                    textView.setLayoutParams(params);

                    sideIndex.addView(textView);
                }

                // At this point the view is usually not laid out yet, so this is often 0.
                // updateSideIndexSelection measures again at touch time.
                sideIndexHeight = sideIndex.getHeight();

                sideIndex.setOnTouchListener(new PositionTouchListener(this));
            }

            swipeRefresh.setRefreshing(false);
        }

        rootView.setOnTouchListener(new GestureTouchListener(this));

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The result is ignored. Returning false lets the activity or other fragments handle the
        // item.
        item.getItemId();

        return false;
    }

    /**
     * Splits the measured index height into letterCount equal sections and maps scrollOffsetY to
     * one of them. If that letter has a group, the list selects it. Example: 540 px over 27
     * letters gives 20 px sections, and an offset of 65 gives section 3, "C". Offsets outside the
     * index do nothing.
     */
    public void updateSideIndexSelection() {

        LinearLayout sideIndex = (LinearLayout) rootView.findViewById(R.id.sideIndex);
        sideIndexHeight = sideIndex.getHeight();

        double numberOfSections = letterCount;
        double sectionHeight = sideIndexHeight / numberOfSections;
        int sectionIndex = (int) (scrollOffsetY / sectionHeight);

        // check range of indizes
        if (sectionIndex < letters.size() && sectionIndex >= 0) {

            if (sectionIndex >= 0 && sectionIndex < letters.size()) {

                String s = letters.get(sectionIndex);

                if (((DataController) context.getApplicationContext()).idByName.containsKey(s)) {
                    int itemPosition = ((DataController) context.getApplicationContext()).idByName.get(s);
                    if (listView.getHeaderViewsCount() > 0) {
                        // idByName positions count only adapter rows, so 1 is added to skip the
                        // single header view. Without a header view, nothing is selected.
                        this.listView.setSelection(itemPosition + 1);
                    }
                }
            }

            return;
        }
    }

    /**
     * GestureDetector reports distance as the previous position minus the current one. Subtracting
     * it makes the offset grow as the finger moves down or right.
     */
    class SideIndexScrollListener extends GestureDetector.SimpleOnGestureListener {

        public SideIndexScrollListener() {

        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            scrollOffsetX -= distanceX;
            scrollOffsetY -= distanceY;

            // A negative offset on either axis skips the jump, but the offset keeps its
            // accumulated value.
            if (scrollOffsetX < 0 || scrollOffsetY < 0) {

                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            updateSideIndexSelection();

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }
}
