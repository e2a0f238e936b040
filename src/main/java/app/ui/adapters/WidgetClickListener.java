/*
 * Toggles a widget's selected flag when its row is tapped. Once the adapter already counts as
 * full, a new selection is refused and a short toast is shown instead. Each toggle logs a select
 * or deselect analytics event through the BaseActivity context, then refreshes the adapter so the
 * row indicators redraw.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.Toast;

import com.braravia.asiamalls.model.Widget;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

import static app.ui.adapters.WidgetSelectionAdapter.getContext;
import static app.ui.adapters.WidgetSelectionAdapter.isSelectionFull;

public class WidgetClickListener implements View.OnClickListener {

    public final Widget widget;

    public final WidgetSelectionAdapter adapter;

    public WidgetClickListener(WidgetSelectionAdapter adapter, Widget widget) {
        this.adapter = adapter;
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {

        boolean isAlreadySelected = widget.isSelected();
        // Deselecting is always allowed; only a new selection is blocked when full. For example,
        // with 4 selected, tapping a fifth shows the toast, while tapping one of the four
        // deselects it.
        if (!isAlreadySelected && isSelectionFull(adapter)) {
            Toast.makeText(getContext(adapter), getContext(adapter).getString(R.string.msg_maximum_widgets_allowed_has_reached), Toast.LENGTH_SHORT).show();
        } else {
            widget.setSelected(!isAlreadySelected);
            if (isAlreadySelected) {
                ((BaseActivity) getContext(adapter)).logAnalyticsEvent("Customize Widget", "Customize Widget  Deselect", true);
            } else {
                ((BaseActivity) getContext(adapter)).logAnalyticsEvent("Customize Widget", "Customize Widget  Selected", true);
            }
            // Needed because the indicator's visibility is set only in getView.
            adapter.notifyDataSetChanged();
        }
    }
}
