/*
 * Responds to a tap on a promotion filter row. It clears the previous selection, selects the
 * tapped filter and redraws the list. It then saves the filter at the stored position through
 * AppUtils and asks the hosting PromotionFilterSelectorActivity to return the selection.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.PromotionFilterSelectorActivity;
import com.braravia.asiamalls.model.PromotionFilter;

import app.util.AppUtils;

public class PromotionFilterClickListener implements View.OnClickListener {
    public final PromotionFilterAdapter adapter;
    public final PromotionFilter filter;
    public final int position;

    public PromotionFilterClickListener(PromotionFilterAdapter adapter, PromotionFilter filter, int pos) {
        this.adapter = adapter;
        this.filter = filter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Clearing comes before selecting, so that when the tapped row is already selected it ends
        // up selected again.
        PromotionFilterAdapter.clearSelection(this.adapter);
        this.filter.setSelected(true);
        this.adapter.notifyDataSetChanged();

        // The adapter's context must be a PromotionFilterSelectorActivity, or the cast on the next
        // call throws.
        AppUtils.savePromotionFilter(PromotionFilterAdapter.getContext(this.adapter), (PromotionFilter) PromotionFilterAdapter.getFilters(this.adapter).get(this.position));
        ((PromotionFilterSelectorActivity) PromotionFilterAdapter.getContext(this.adapter)).returnSelectedFilter();
    }
}
