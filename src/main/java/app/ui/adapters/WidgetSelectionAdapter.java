/*
 * Lists widgets for customization through BaseAdapter, showing a title, description, an icon
 * looked up by name and a selected indicator. Selection state lives on each Widget object.
 * WidgetClickListener flips it and calls notifyDataSetChanged. isSelectionFull recounts the
 * widgets passing WidgetSelectedPredicate on every call.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Widget;
import com.google.api.client.util.Lists;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class WidgetSelectionAdapter extends BaseAdapter {

    public List<Widget> widgets;
    public Context context;
    /**
     * Snapshot of the ids gathered at construction; later toggles change the widgets but not this
     * list.
     */
    public List<Integer> selectedIds;

    public WidgetSelectionAdapter(Context context, List<Widget> widgets) {
        this.context = context;
        this.widgets = widgets;
        // Runs after widgets is assigned because the filter reads that list; Guava's filter
        // rejects a null list here.
        selectedIds = collectSelectedIds();
    }

    static class WidgetViewHolder {
        public TextView title;
        public TextView description;
        public ImageView icon;
        public ImageView selectedIndicator;
    }

    @Override
    public int getCount() {
        return widgets != null ? widgets.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return widgets.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Widget widget = widgets.get(i);
        WidgetViewHolder holder = null;
        if (view == null) {
            holder = new WidgetViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.widget_selection_listview_item, viewGroup, false);
            holder.title = (TextView) view.findViewById(R.id.txt_widget_title);
            holder.description = (TextView) view.findViewById(R.id.txt_widget_desc);
            holder.icon = (ImageView) view.findViewById(R.id.img_left_icon);
            holder.selectedIndicator = (ImageView) view.findViewById(R.id.icon_selected_indicator);
            view.setTag(holder);
        } else {
            holder = (WidgetViewHolder) view.getTag();
        }
        if (widget != null) {
            holder.title.setText(widget.getTitle());
            holder.description.setText(widget.getDescription());
            // The drawable id is resolved from the widget's icon name; only a positive id is
            // applied, otherwise the image view is left unchanged.
            int drawableId = a.b.k.a.D.b(context, widget.getIconName());
            if (drawableId > 0) {
                holder.icon.setImageResource(drawableId);
            }
            // Both states are set explicitly so a recycled row shows the current widget's state.
            // INVISIBLE keeps the indicator's space in the layout.
            holder.selectedIndicator.setVisibility(!widget.isSelected() ? View.INVISIBLE : View.VISIBLE);

            view.setOnClickListener(new WidgetClickListener(this, widget));
        }
        return view;
    }

    public static boolean isSelectionFull(WidgetSelectionAdapter adapter) {
        // Full means exactly 4 widgets pass the predicate, recounted from the list on each call.
        return adapter.getSelectedWidgets().size() == 4;
    }

    /**
     * Copies the widgets that pass WidgetSelectedPredicate, then collects their ids in list order.
     * For example, widgets with ids 3, 7 and 9, where 3 and 9 pass, give [3, 9].
     */
    public List<Integer> collectSelectedIds() {
        List<Widget> selectedWidgets = Lists.newArrayList(Collections2.filter(widgets,
                new WidgetSelectedPredicate()));
        List<Integer> selectedIds = new ArrayList<Integer>();
        for (int i = 0; i < selectedWidgets.size(); i++) {
            selectedIds.add(selectedWidgets.get(i).getId());
        }
        return selectedIds;
    }

    public List<Widget> getSelectedWidgets() {
        return Lists.newArrayList(Collections2.filter(widgets,
                new WidgetSelectedPredicate()));
    }

    public static Context getContext(WidgetSelectionAdapter adapter) {
        return adapter.context;
    }

}
