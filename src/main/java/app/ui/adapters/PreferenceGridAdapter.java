/*
 * Feeds a grid of PreferenceOption tiles, each with a title, an image, selected and unselected
 * overlays and a check mark. getView builds or reuses a tile, binds it to its option and attaches
 * a PreferenceOptionClickListener. toggleSelection flips the option's own selected flag and
 * redraws the overlays through updateSelectionViews. Selection lives on the options themselves,
 * not in the adapter, so filterOptions can later keep the ones PreferenceOptionSelectedPredicate
 * accepts. The static accessors expose the adapter's fields and toggleSelection to helpers outside
 * the class.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.PreferenceOption;
import com.google.api.client.util.Lists;
import com.google.common.collect.Collections2;

import java.util.List;

import a.b.k.a.D;
import sg.com.asiamalls.android.R;

public class PreferenceGridAdapter extends BaseAdapter {

    public int mode;
    public int columns;
    public Context context;
    public PreferenceOption selectedOption;
    public List<PreferenceOption> options;

    public PreferenceGridAdapter(int mode, Context context, List<PreferenceOption> options, int width, int columns) {
        this.context = context;
        this.options = options;
        this.columns = columns;
        this.mode = mode;
    }

    public static int getColumns(PreferenceGridAdapter adapter) {
        return adapter.columns;
    }

    public static List getOptions(PreferenceGridAdapter adapter) {
        return adapter.options;
    }

    public static int getMode(PreferenceGridAdapter adapter) {
        return adapter.mode;
    }

    public static Context getContext(PreferenceGridAdapter adapter) {
        return adapter.context;
    }

    public static PreferenceOption getSelectedOption(PreferenceGridAdapter adapter) {
        return adapter.selectedOption;
    }

    public static PreferenceOption setSelectedOption(PreferenceGridAdapter adapter, PreferenceOption option) {
        adapter.selectedOption = option;
        return option;
    }

    public static void toggle(PreferenceGridAdapter adapter, PreferenceOption option, PreferenceViewHolder holder) {
        adapter.toggleSelection(option, holder);
    }

    @Override
    public int getCount() {
        // A null options list counts as empty, so the grid shows nothing instead of failing.
        return (this.options != null) ? this.options.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Called only for positions below getCount, so the null list is never reached here.
        return this.options.get(position);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final PreferenceOption option = this.options.get(i);
        final PreferenceViewHolder holder;

        // A recycled view carries its holder in its tag, so the findViewById lookups run only when
        // a tile is first inflated.
        if (view == null) {
            holder = new PreferenceViewHolder();

            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.preference_gridview_item, viewGroup, false);
            holder.titleView = (TextView) view.findViewById(R.id.txt_preference_title);
            holder.imageView = (ImageView) view.findViewById(R.id.img_bg);
            holder.selectedOverlay = view.findViewById(R.id.overlay_selected);
            holder.unselectedOverlay = view.findViewById(R.id.overlay_unselected);
            holder.checkView = (ImageView) view.findViewById(R.id.img_check);
            view.setTag(holder);
        } else {
            holder = (PreferenceViewHolder) view.getTag();
        }

        // A null option leaves the reused view's title, image and overlays as they were, but it
        // still gets a click listener below.
        if (option != null) {
            holder.titleView.setText(option.getTitle());

            // Only a positive value from D.b is passed to setImageResource; zero or less keeps the
            // image already in the view, which on a reused view is the previous option's.
            int imageResId = D.b(this.context, option.getImage());
            if (imageResId > 0) {
                holder.imageView.setImageResource(imageResId);
            }

            updateSelectionViews(holder, option.isSelected());
        }

        // A new listener is attached on every bind, so a reused view always acts on the option now
        // at its position.
        view.setOnClickListener(new PreferenceOptionClickListener(this, option, holder));

        return view;
    }

    /**
     * Reads the flag before flipping it and passes the new value to the views. For example, an
     * unselected option becomes selected, and its selected overlay and check become visible.
     */
    public final void toggleSelection(PreferenceOption option, PreferenceViewHolder holder) {
        boolean selected = option.isSelected();
        option.setSelected(!selected);
        updateSelectionViews(holder, !selected);
    }

    public final void updateSelectionViews(PreferenceViewHolder holder, boolean selected) {
        // The overlays use GONE while the check uses INVISIBLE, so a hidden check still keeps its
        // space in the layout.
        holder.selectedOverlay.setVisibility(selected ? View.VISIBLE : View.GONE);
        holder.unselectedOverlay.setVisibility(!selected ? View.VISIBLE : View.GONE);
        holder.checkView.setVisibility(!selected ? View.INVISIBLE : View.VISIBLE);
        // notifyDataSetChanged makes the grid rebind its visible tiles from each option's
        // isSelected, so every tile ends up matching its own flag.
        this.notifyDataSetChanged();
    }

    public List<PreferenceOption> filterOptions(List<PreferenceOption> options) {
        // Collections2.filter returns a live filtered view; copying it into a new ArrayList fixes
        // the result, so later flag changes don't alter it.
        return Lists.newArrayList(Collections2.filter(options, new PreferenceOptionSelectedPredicate()));
    }

    /**
     * Caches the child views of one tile, so binding a reused tile needs no new lookups.
     */
    static class PreferenceViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public View selectedOverlay;
        public View unselectedOverlay;
        public ImageView checkView;
    }

}
