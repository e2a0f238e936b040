/*
 * Lets the user choose one reservable mall and returns its list position. The caller's starting
 * position arrives under "reservable mall position selected", and ReservableAdapter tracks the
 * choice over DataController's reservableMalls. Back or home hand adapter.selectedPosition back
 * under the same key with RESULT_OK.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;

import app.callbacks2.BaseActivity;
import app.ui.adapters.ReservableAdapter;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.MallReservable;

import java.util.List;

import sg.com.asiamalls.android.R;

public class MallReservableSelectorActivity extends BaseActivity {

    public ReservableAdapter adapter;
    public int selectedPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filter_selector_activity);
        setupSelectorToolbar(getString(R.string.page_title_select_malls));
        // getExtras() must be non-null here; Bundle.getInt gives 0 when the key is absent, so
        // position 0 is then passed to the adapter.
        selectedPosition = getIntent().getExtras().getInt("reservable mall position selected");
        List<MallReservable> reservableMalls = ((DataController)getApplicationContext()).reservableMalls;
        ListView listView = (ListView)findViewById(R.id.filter_list_view);
        adapter = new ReservableAdapter(this, reservableMalls, selectedPosition);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public void returnSelection() {
        // Reads the adapter's current position, so the choice made in the list is returned rather
        // than the starting value.
        selectedPosition = adapter.selectedPosition;
        Intent intent = new Intent();
        intent.putExtra("reservable mall position selected", selectedPosition);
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

        if (item.getItemId() == android.R.id.home) {
            returnSelection();
        }

        return super.onOptionsItemSelected(item);
    }
}
