/*
 * Reacts to position changes for a StoreLocatorFragment. Only the position with ordinal 3 acts: it
 * logs the store filter event, hides the keyboard and opens FilterSelectorActivity for a result
 * with page_id 3 and request code 403.
 */
package app.screens;

import android.content.Intent;

import com.braravia.asiamalls.activity.FilterSelectorActivity;

import app.callbacks2.BaseActivity;
import app.dialog2.PositionListener;
import sg.com.asiamalls.android.R;

public class FilterSelectedListener implements PositionListener {
    public final StoreLocatorFragment owner;

    public FilterSelectedListener(StoreLocatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPositionChanged(PositionListener.Position position) {

            // Every other position is ignored. The test uses ordinal(), so reordering the Position
            // constants changes which one opens the filter.
            if(position.ordinal() == 3)

            {
                ((BaseActivity) owner.context).logAnalyticsEvent("Stores", "Stores  Tap Filter", true);

                // The keyboard is hidden before the selector starts.
                ((BaseActivity) owner.context).hideKeyboard();
                Intent intent = new Intent(owner.context, FilterSelectorActivity.class);
                intent.putExtra("page_id", 3);
                owner.startActivityForResult(intent, 403, null);
                ((BaseActivity) owner.context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
            }
    }
}
