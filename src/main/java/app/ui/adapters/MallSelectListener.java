/*
 * Handles a tap on a grid cell. It moves the selected flag from the adapter's selectedMall to the
 * tapped mall, records and saves that mall through the MallGridAdapter, and then asks the context
 * to hide selection marks and close with a result. The context must be a MallSelectorActivity.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.model.Mall;

public class MallSelectListener implements View.OnClickListener {
    private final MallGridAdapter adapter;
    private final Mall mall;

    public MallSelectListener(MallGridAdapter adapter, Mall mall) {
        this.adapter = adapter;
        this.mall = mall;
    }

    @Override
    public void onClick(View v) {
        // Unflags only the mall held in selectedMall; a null there means there is nothing to
        // clear.
        if (adapter.getSelectedMall() != null)
            adapter.getSelectedMall().setSelected(false);

        // The flag moves before selectMall triggers a redraw, so the redraw already marks the new
        // mall.
        mall.setSelected(true);
        adapter.setSelectedMall(mall);
        adapter.selectMall(mall);
        ((MallSelectorActivity)adapter.getContext()).hideSelectionMarks();
        ((MallSelectorActivity)adapter.getContext()).closeWithResult();

    }
}
