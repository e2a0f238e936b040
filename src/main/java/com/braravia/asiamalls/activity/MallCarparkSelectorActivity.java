/*
 * Lets the user pick from the app's shared mall list and returns the first selected mall to the
 * caller. onCreate binds MallCarparkAdapter to DataController's malls. Back and the toolbar home
 * button both end in returnSelection, which filters adapter.malls with MallSelectedPredicate and
 * sends the first match as JSON.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import app.callbacks2.BaseActivity;
import app.ui.adapters.MallCarparkAdapter;
import app.ui.adapters.MallSelectedPredicate;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.google.api.client.util.Lists;
import com.google.common.collect.Collections2;
import com.google.gson.Gson;

import java.util.List;

import sg.com.asiamalls.android.R;

public class MallCarparkSelectorActivity extends BaseActivity {

    public MallCarparkAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_selector_activity);
        setAnalyticsScreen(getString(R.string.page_carpark_mall_selector));
        setupSelectorToolbar(getString(R.string.page_title_select_malls));
        ListView listView = (ListView)findViewById(R.id.filter_list_view);
        adapter = new MallCarparkAdapter(this, ((DataController) getApplicationContext()).malls);
        List<Mall> malls = ((DataController) getApplicationContext()).malls;
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void returnSelection() {
        // With several malls selected, only the first in list order is sent under "filter". With
        // none, the intent carries no extra, yet RESULT_OK is still set.
        List<Mall> malls = Lists.newArrayList(Collections2.filter(adapter.malls, new MallSelectedPredicate()));
        Intent intent = new Intent();
        if(malls != null && malls.size() > 0){
            intent.putExtra("filter", new Gson().toJson(malls.get(0)));
        }
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }


    @Override
    public void onBackPressed() {
        returnSelection();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes through returnSelection, and the call still falls through to BaseActivity.
        if (item.getItemId() == android.R.id.home) {
            returnSelection();
        }

        return super.onOptionsItemSelected(item);
    }
}
