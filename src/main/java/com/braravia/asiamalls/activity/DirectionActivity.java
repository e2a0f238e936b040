/*
 * Lets the user pick a departure store for directions to a destination store. The destination
 * arrives as JSON in the "destination" extra. Tapping the departure or destination text opens
 * StoreSelectionActivity with type "get_store_for_direction" through the listener classes. Results
 * with request code 1001 replace the departure store and results with 1002 replace the destination
 * store, each read from the "Store" JSON extra. validateSelection and the static getters expose
 * the current choice to the listener classes.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.DirectionDestinationClickListener;
import app.callbacks2.DirectionPickClickListener;
import app.callbacks2.GetDirectionClickListener;
import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.Store;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class DirectionActivity extends BaseActivity {

    public Store departureStore, destinationStore;
    public TextView destinationView, departureView, mallNameView;
    public Button directionButton;

    /**
     * Reads the mall id of the destination store that onCreate parsed from the intent.
     */
    public static int getDestinationMallId(DirectionActivity activity) {
        return activity.destinationStore.getMallId();
    }

    // Returns an error message for an invalid departure selection, or an empty string
    public static String validateSelection(DirectionActivity activity) {
        BaseSearchInfo departure = activity.departureStore;
        String message = "";
        // A missing departure is checked first, so the duplicate check runs only once a departure
        // is chosen. Stores count as the same when their ids match: both with id 12 give
        // store_selected_duplicate.
        if (departure == null) {
            message += activity.getString(R.string.must_select_departure_store);
        } else if (departure.getId() == activity.destinationStore.getId()) {
            message += activity.getString(R.string.store_selected_duplicate);
        }
        return message;
    }

    public static TextView getDepartureView(DirectionActivity activity) {
        return activity.departureView;
    }

    public static TextView getDestinationView(DirectionActivity activity) {
        return activity.destinationView;
    }

    public static Store getDepartureStore(DirectionActivity activity) {
        return activity.departureStore;
    }

    public static Store getDestinationStore(DirectionActivity activity) {
        return activity.destinationStore;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // The chosen departure also gets the gold color and the Montserrat font, which
                // mark it as picked. The font is loaded from assets on every result.
                departureStore = new Gson().fromJson(data.getStringExtra("Store"), Store.class);

                departureView.setText(departureStore.getName());
                Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Montserrat-Regular.ttf");
                AuthHeaderBuilder.setTextColor(this, R.color.gold, departureView);
                departureView.setTypeface(typeface);
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                // Only the destination text is updated; its color and font stay as they were.
                destinationStore = new Gson().fromJson(data.getStringExtra("Store"), Store.class);
                destinationView.setText(destinationStore.getName());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setAnalyticsScreen(getString(R.string.page_direction));
        Bundle extras = getIntent().getExtras();
        // The destination is parsed before the layout is set, because the views filled below need
        // its name and mall name.
        destinationStore = (Store) AuthHeaderBuilder.fromJson(extras.getString("destination"), Store.class);
        setContentView(R.layout.direction_activity);

        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.mipmap.img_icon_leftchev);

        String pageTitle = getResources().getString(R.string.get_directions);

        final TextView headerTitle = (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
        headerTitle.setText(pageTitle);


        departureView = (TextView) findViewById(R.id.location_departure);
        destinationView = (TextView) findViewById(R.id.location_destination);

        destinationView.setText(destinationStore.getName());

        mallNameView = (TextView) findViewById(R.id.txt_mall);
        mallNameView.setText(destinationStore.getMallName());

        directionButton = (Button) findViewById(R.id.get_direction);

        // Both pickers share one intent; the request code each listener uses tells the results
        // apart in onActivityResult.
        Intent intent = new Intent(DirectionActivity.this, StoreSelectionActivity.class);
        intent.putExtra("type", "get_store_for_direction");

        departureView.setOnClickListener(new DirectionPickClickListener(this,intent));
        destinationView.setOnClickListener(new DirectionDestinationClickListener(this,intent));
        directionButton.setOnClickListener(new GetDirectionClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow acts as back, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
