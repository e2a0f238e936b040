/*
 * Reacts to each edit in the reservation search field by filtering the activity's reservation
 * adapter with the current text.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.AvailableReservationActivity;

import app.ui.adapters.ReservationAdapter2;

public class AvailableSearchWatcher implements TextWatcher {
    /**
     * Host activity; its adapter is looked up again on every change, not cached here.
     */
    public final AvailableReservationActivity activity;

    public AvailableSearchWatcher(AvailableReservationActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ReservationAdapter2 mAdapter = AvailableReservationActivity.getRestaurantAdapter(activity);
        // The filter is created lazily on the first keystroke and then kept on the adapter, so
        // later edits reuse the same instance.
        if (mAdapter.filter == null) {
            mAdapter.filter = mAdapter.new ReservationFilter();
        }
        // Runs on every text change, including deletions, so clearing the field filters with an
        // empty string.
        mAdapter.filter.filter(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
