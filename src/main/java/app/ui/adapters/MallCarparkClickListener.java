/*
 * Makes the tapped mall the only selected one in a MallCarparkAdapter and redraws the list. It
 * then calls returnSelection on the adapter's context, which must be a
 * MallCarparkSelectorActivity.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.MallCarparkSelectorActivity;
import com.braravia.asiamalls.model.Mall;

public class MallCarparkClickListener implements View.OnClickListener {

    private final MallCarparkAdapter adapter;
    private final Mall mall;

    public MallCarparkClickListener(MallCarparkAdapter adapter, Mall mall) {
        this.adapter = adapter;
        this.mall = mall;
    }

    @Override
    public void onClick(View v) {
        // Clearing first leaves a single flagged mall; setSelected(true) alone would keep the
        // previous one flagged as well.
        adapter.clearSelection();
        mall.setSelected(true);
        adapter.notifyDataSetChanged();
        ((MallCarparkSelectorActivity)adapter.getContext()).returnSelection();
    }

}
