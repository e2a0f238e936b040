/*
 * Filters the available-queue reservation list as the user types, passing each text change to the
 * adapter's ReservationFilter.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.AvailableQueueActivity;

import app.ui.adapters.ReservationAdapter;

public class AvailableQueueSearchWatcher implements TextWatcher {

    public final AvailableQueueActivity activity;

    public AvailableQueueSearchWatcher(AvailableQueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ReservationAdapter adapter = AvailableQueueActivity.getRestaurantAdapter(activity);
        // The filter is created on the first keystroke and then stored on the adapter, so every
        // later change goes through the same instance.
        if (adapter.filter == null) {
            adapter.filter = adapter.new ReservationFilter();
        }
        // The whole current text is filtered, not just the part that changed.
        adapter.filter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
