/*
 * Lists six promotion sort options through a PromotionFilterAdapter and, when the user leaves by
 * the back key or toolbar home, returns the promotion filter currently stored in AppUtils. That
 * filter is serialized with Gson under the "filter" extra and returned with RESULT_OK.
 */
package com.braravia.asiamalls.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import app.callbacks2.BaseActivity;
import app.ui.adapters.PromotionFilterAdapter;
import app.util.AppUtils;

import com.braravia.asiamalls.model.PromotionFilter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class PromotionFilterSelectorActivity extends BaseActivity {

	public PromotionFilterAdapter filterAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.filter_selector_activity);
		
		setAnalyticsScreen(getString(R.string.page_promotion_selector));
		
		// Setup actionbar
		setupSelectorToolbar(getString(R.string.page_title_select_filters));
		
		// Init view
		ListView filterListView = (ListView) findViewById(R.id.filter_list_view);
		
		// Populate filter list
		List<PromotionFilter> optionList = new ArrayList<PromotionFilter>();
		// Ids run from "0" to "5" in display order, one for each sort option with its icon.
		optionList.add(new PromotionFilter("0", "By Name A-Z", R.mipmap.img_icon_atoz));
		optionList.add(new PromotionFilter("1", "By Name Z-A", R.mipmap.img_icon_ztoa));
		optionList.add(new PromotionFilter("2", "Start Date", R.mipmap.img_icon_startdate));
		optionList.add(new PromotionFilter("3", "End Date", R.mipmap.img_icon_enddate));
		optionList.add(new PromotionFilter("4", "Price Low to High", R.mipmap.img_icon_pricelowtohigh));
		optionList.add(new PromotionFilter("5", "Price High to Low", R.mipmap.img_icon_pricehightolow));
		
		// Setup adapter
		filterAdapter = new PromotionFilterAdapter(this, optionList);
		filterListView.setAdapter(filterAdapter);
		filterAdapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed() {
		// Back never cancels: it always finishes with RESULT_OK and the stored filter.
		returnSelectedFilter();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
		case android.R.id.home:
			// Home returns the filter the same way, and the item still falls through to the
			// superclass handler afterwards.
			returnSelectedFilter();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public void returnSelectedFilter() {
		PromotionFilter filter = AppUtils.getPromotionFilter(this);
		Intent result = new Intent();
		
		Gson gson = new Gson();
		result.putExtra("filter", gson.toJson(filter));
		setResult(Activity.RESULT_OK, result);
		finish();
		overridePendingTransition(R.anim.stay, R.anim.slide_down);
	}

}
