/*
 * Filters the store list of a StoreLocatorFragment as the search text changes and logs each query
 * as an analytics event. The other two TextWatcher callbacks do nothing.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import app.callbacks2.BaseActivity;

public class StoreSearchWatcher implements TextWatcher{
    public final StoreLocatorFragment owner;

    public StoreSearchWatcher(StoreLocatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // not implemented
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each change filters with the whole current text, so deleting characters widens the
        // results again; an event is logged for every change.
        StoreLocatorFragment.getStoreAdapter(owner).getFilter().filter(s.toString());

        ((BaseActivity) owner.context).logAnalyticsEvent("Stores", "Stores  Search For "
                + s.toString(), true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // not implemented
    }
}
