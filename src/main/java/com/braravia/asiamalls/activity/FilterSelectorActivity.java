/*
 * Presents a single-choice filter list for the page whose id comes from the "page_id" extra,
 * building rows from the DataController's FilterOption. How the stored choice from
 * AppUtils.getCategorySelected is matched depends on the page: by filter id for page 3 and by row
 * position for every other page. Home, back and a RESULT_OK from request code 123 all end in
 * finishWithFilter. It returns the adapter's first selected filter as JSON under "filter" and
 * picks the exit animation by page id.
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
import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Filter;
import com.braravia.asiamalls.model.FilterOption;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class FilterSelectorActivity extends BaseActivity {

    public int pageId;
    public FilterAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_selector_activity);
        setupToolbar(getString(R.string.page_title_filter));

        // getExtras() must be non-null here; a missing "page_id" key yields 0, which uses the
        // position-based match.
        pageId = getIntent().getExtras().getInt("page_id");

        ListView filterListView = findViewById(R.id.filter_list_view);
        List<Filter> filterList = new ArrayList<>();

        FilterOption filterOption = ((DataController) this.getApplicationContext()).getFilterOption(pageId);
        int selected = AppUtils.getCategorySelected(this, pageId);

        if (filterOption != null) {
            // The id, title and icon arrays are indexed together, so the title and icon arrays
            // must be at least as long as the id array.
            for (int i = 0; i < filterOption.getFilterIdList().length; i++) {
                int id = filterOption.getFilterIdList()[i];
                String title = filterOption.getFilterTitleList()[i];
                String icon = filterOption.getFilterIconList()[i];
                // For example, with ids {7, 8, 9} and a stored value of 1, page 3 selects nothing,
                // while any other page selects the second row (id 8).
                boolean isSelected = selected == (pageId == 0x3 ? filterOption.getFilterIdList()[i] : i);
                Filter filter = new Filter(id, title, icon, isSelected);
                filterList.add(filter);
            }
        }

        adapter = new FilterAdapter(this, filterList, pageId);
        filterListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123) {
            // The whole chain must hold for this screen to close: RESULT_OK, non-null data,
            // non-null extras and a "filter" key. In that case this screen also finishes,
            // returning its own adapter's current selection.
            if (resultCode == RESULT_OK && data != null && data.getExtras() != null
                    && data.getExtras().containsKey("filter")) {
                String selectedFilterJson = data.getExtras().getString("filter");
                Filter selectedFilter = (Filter) AuthHeaderBuilder.fromJson(selectedFilterJson, Filter.class);
                finishWithFilter();
            }
        }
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
        // The down chevron is used here as the home indicator, matching the stay/slide-down exit
        // used for most pages.
        h().setHomeAsUpIndicator(R.mipmap.img_icon_downchev);

        setToolbarTitle(pageTitle, toolbar);
    }

    @Override
    public void setToolbarTitle(String strPageTitle, Toolbar toolbar) {
        TextView mTitle = toolbar.findViewById(R.id.txt_toolbar_title);
        mTitle.setText(strPageTitle);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super; finishWithFilter sets the result and finishes the activity.
        finishWithFilter();
    }

    public void finishWithFilter() {
        List<Filter> selectedFilterList = adapter.getSelectedFilters();
        Intent filterIntent = new Intent();
        // Only the first selected filter is serialised. RESULT_OK is still returned without the
        // extra when none is selected.
        if (selectedFilterList.size() > 0) {
            Filter selectedFilter = selectedFilterList.get(0);
            String filterJson = new Gson().toJson(selectedFilter);
            filterIntent.putExtra("filter", filterJson);
        }
        setResult(RESULT_OK, filterIntent);
        finish();
        // Page 5 leaves with the sideways left_to_right/right_to_left pair; every other page id
        // uses stay/slide_down.
        if (pageId == 5) {
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        } else {
            overridePendingTransition(R.anim.stay, R.anim.slide_down);
        }
    }
}
