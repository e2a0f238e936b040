/*
 * Filters the restaurant search list as the user types, passing each text change to the adapter's
 * StoreFilter.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.SelectRestaurantActivity;

import app.ui.adapters.StoreSearchAdapter;

public class SelectRestaurantSearchWatcher implements TextWatcher {

    public final SelectRestaurantActivity activity;

    public SelectRestaurantSearchWatcher(SelectRestaurantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        StoreSearchAdapter adapter = SelectRestaurantActivity.getRestaurantAdapter(activity);
        // The filter is created on the first keystroke and then stored on the adapter, so every
        // later change goes through the same instance.
        if (null == adapter.filter) {
            adapter.filter = adapter.new StoreFilter();
        }
        // The whole current text is filtered, not just the part that changed.
        adapter.filter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
