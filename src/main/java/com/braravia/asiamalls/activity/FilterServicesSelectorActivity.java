/*
 * Presents a single-choice filter list for the page given by the "page_id" extra. Each row is
 * built from the id, title and icon arrays of the DataController's FilterOption for that page, and
 * a row is marked selected when its id equals the value from AppUtils.getCategorySelected. Home
 * and back both call finishWithFilter, which returns RESULT_OK, adds the first selected filter as
 * JSON under "filter" when one exists, and exits with a sideways animation.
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

public class FilterServicesSelectorActivity extends BaseActivity {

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

        // The application object must be a DataController. A null FilterOption leaves the adapter
        // with an empty list.
        FilterOption filterOption = ((DataController) this.getApplicationContext()).getFilterOption(pageId);
        int selected = AppUtils.getCategorySelected(this, pageId);

        if (filterOption != null) {
            // The three arrays are read at the same index, so the title and icon arrays must be at
            // least as long as the id array.
            for (int i = 0; i < filterOption.getFilterIdList().length; i++) {
                int id = filterOption.getFilterIdList()[i];
                String title = filterOption.getFilterTitleList()[i];
                String icon = filterOption.getFilterIconList()[i];
                // Matching is by filter id; for example, ids {2, 4, 6} with a stored value of 6
                // mark only the third row.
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
        // Only android.R.id.home closes the screen; other items fall through to super.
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
        // Back skips super; finishWithFilter sets the result and finishes the activity.
        finishWithFilter();
    }

    public void finishWithFilter() {
        List<Filter> selectedFilterList = adapter.getSelectedFilters();
        Intent filterIntent = new Intent();
        // Only index 0 is sent. With no selection the result is still RESULT_OK, but without a
        // "filter" extra.
        if (selectedFilterList.size() > 0) {
            Filter selectedFilter = selectedFilterList.get(0);
            String filterJson = new Gson().toJson(selectedFilter);
            filterIntent.putExtra("filter", filterJson);
        }
        setResult(RESULT_OK, filterIntent);
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }
}
