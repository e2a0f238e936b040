/*
 * Reacts to position changes by opening a filter picker as a child activity of the owning
 * fragment, so the picker's result goes back to that fragment. Only the Position constant with
 * ordinal 3 does this; every other position is ignored.
 */
package app.screens;

import android.content.Intent;

import com.braravia.asiamalls.activity.FilterSelectorActivity;

import app.callbacks2.BaseActivity;
import app.dialog2.PositionListener;

import sg.com.asiamalls.android.R;

public class FilterSelectorListener implements PositionListener {
    public final StoreSelectionFragment owner;

    public FilterSelectorListener(StoreSelectionFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onPositionChanged(PositionListener.Position position) {
        if (position.ordinal() == 3) {
            Intent intent = new Intent(owner.context, FilterSelectorActivity.class);
            intent.putExtra("page_id", 3);
            // The owner gets the picker's result in onActivityResult under request code 403. The
            // slide-up animation plays as the picker opens.
            owner.startActivityForResult(intent, 403, null);
            ((BaseActivity) owner.context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
        }
    }
}
