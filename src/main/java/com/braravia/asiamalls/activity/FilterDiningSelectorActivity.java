/*
 * Presents a single-choice filter list for the page whose id comes from the "page_id" extra.
 * onCreate builds Filter rows from the DataController's FilterOption for that page. A row is
 * marked selected when its filter id equals the value from AppUtils.getCategorySelected, and the
 * rows are handed to FilterAdapter. The toolbar home item and back both go to finishWithFilter,
 * which returns RESULT_OK with the first selected filter as JSON in the "filter" extra, or with no
 * extra when none is selected.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.ui.adapters.FilterAdapter;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Filter;
import com.braravia.asiamalls.model.FilterOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class FilterDiningSelectorActivity extends BaseActivity {

    public int pageId;
    public FilterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_selector_activity);
        setupToolbar(getString(R.string.page_title_filter));

        // getExtras() must be non-null here; a missing "page_id" key yields 0.
        pageId = getIntent().getExtras().getInt("page_id");

        ListView filterListView = findViewById(R.id.filter_list_view);
        List<Filter> filterList = new ArrayList<>();

        // The application object must be a DataController. A null FilterOption leaves the list
        // empty, which is still shown.
        FilterOption filterOption = ((DataController) this.getApplicationContext()).getFilterOption(pageId);
        int selected = AppUtils.getCategorySelected(this, pageId);

        if (filterOption != null) {
            // The id, title and icon arrays are read at the same index, so the title and icon
            // arrays must be at least as long as the id array.
            for (int i = 0; i < filterOption.getFilterIdList().length; i++) {
                int id = filterOption.getFilterIdList()[i];
                String title = filterOption.getFilterTitleList()[i];
                String icon = filterOption.getFilterIconList()[i];
                // Matching is by filter id; for example, ids {5, 9, 12} with a stored value of 9
                // mark only the second row.
                boolean isSelected = filterOption.getFilterIdList()[i] == selected;
                Filter filter = new Filter(id, title, icon, isSelected);
                filterList.add(filter);
            }
        }

        adapter = new FilterAdapter(this, filterList, pageId);
        filterListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only android.R.id.home closes the screen; any other item just falls through to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finishWithFilter();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupToolbar(String pageTitle) {
        Toolbar toolbar = findViewById(R.id.selector_tool_bar);
        a(toolbar);

        h().setDisplayHomeAsUpEnabled(true);
        h().setHomeButtonEnabled(true);
        h().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);

        setToolbarTitle(pageTitle, toolbar);
    }

    @Override
    public void setToolbarTitle(String strPageTitle, Toolbar toolbar) {
        TextView mTitle = toolbar.findViewById(R.id.txt_toolbar_title);
        mTitle.setText(strPageTitle);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; finishWithFilter sets the result and finishes the activity
        // itself.
        finishWithFilter();
    }

    public void finishWithFilter() {
        // Only index 0 is returned. If the adapter reports several selected filters, the rest are
        // not sent.
        List<Filter> selectedFilterList = adapter.getSelectedFilters();
        Intent filterIntent = new Intent();
        if (selectedFilterList.size() > 0) {
            Filter selectedFilter = selectedFilterList.get(0);
            String filterJson = new Gson().toJson(selectedFilter);
            filterIntent.putExtra("filter", filterJson);
        }
        // RESULT_OK is returned even when nothing is selected, so the caller has to check whether
        // the "filter" extra is present.
        setResult(RESULT_OK, filterIntent);
        finish();
        // The left_to_right/right_to_left pair gives a sideways exit.
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
