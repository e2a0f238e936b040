/*
 * Lists stores from the application-wide store list in a searchable ListView, with
 * SelectRestaurantSearchWatcher reacting to typed text. The "type" extra chooses the toolbar title
 * and is also handed to the adapter. When a child screen started with request code 300 returns OK,
 * its result intent goes straight back to this screen's caller and the screen closes.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import app.callbacks2.BaseActivity;
import app.callbacks2.SelectRestaurantSearchWatcher;
import app.ui.adapters.StoreSearchAdapter;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Store;

import java.util.List;

import sg.com.asiamalls.android.R;

public class SelectRestaurantActivity extends BaseActivity {
    public String type;

  public EditText searchField;
  public ListView restaurantList;
  public StoreSearchAdapter restaurantAdapter;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 300 && resultCode == RESULT_OK) {
      // Passing data through unchanged lets the caller receive the selection made further down
      // without this screen reading it.
      setResult(RESULT_OK, data);
      finish();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.select_restaurant_activity);

    // Without a "type" extra, no toolbar setup happens here and type stays null when it is passed
    // to the adapter.
    if (getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "type")) {
        type = AuthHeaderBuilder.getExtra(this, "type");
        if(type.contentEquals("get_store_for_direction")) {
            setupToolbar("Select Store");
        } else {
            // Any type other than "QUEUE" gets the select-restaurant title.
            setupToolbar(getString(type.equals("QUEUE") ? R.string.page_title_new_queue : R.string.page_title_select_restaurant));
        }
    }

    List<Store> storeList = ((DataController) getApplicationContext()).storeList;

    searchField = (EditText) findViewById(R.id.edit_txt_search_filter);
    restaurantList = (ListView) findViewById(R.id.list_view_restaurant);

    searchField.addTextChangedListener(new SelectRestaurantSearchWatcher(this));
    searchField.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_icon_search_gold, 0, 0, 0);

    restaurantAdapter = new StoreSearchAdapter(this, R.layout.item_row, storeList, type);
    restaurantList.setAdapter(restaurantAdapter);
    restaurantAdapter.notifyDataSetChanged();

    setBackNavigationEnabled(true);
  }

  /**
   * Static accessor for the adapter field, which is null until onCreate has run.
   */
  public static StoreSearchAdapter getRestaurantAdapter(SelectRestaurantActivity activity){
      return activity.restaurantAdapter;
  }
}
