/*
 * Opens the detail screen for one HappeningItem when its row is tapped, passing the adapter's
 * fragment to BaseActivity.openItemDetails. The adapter's context must be a BaseActivity.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.HappeningItem;

import app.callbacks2.BaseActivity;

public class HappeningClickListener2 implements View.OnClickListener {

    public final HappeningAdapter2 adapter;
    public final HappeningItem item;

    public HappeningClickListener2(HappeningAdapter2 adapter, HappeningItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) HappeningAdapter2.getContext(adapter)).openItemDetails(item, HappeningAdapter2.getFragment(adapter));
    }
}
