/*
 * Binds a list of Calculator entries to a RecyclerView grid, with one title per cell. On each
 * bind, a cell's title is dimmed when its entry is not selectable, and it gets a new click
 * listener holding the holder and the entry. The last cell gets extra bottom padding. The view
 * holder keeps its owning adapter, which lets the padding code and the listener reach the context
 * and the list.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.tracking.SdkUtil;

import com.braravia.asiamalls.model.Calculator;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class CalculatorGridAdapter extends RecyclerView.Adapter {

    public CalculatorClickListener listener;
    /**
     * The empty initial list is replaced by the constructor argument. getItemCount dereferences it
     * without a check, so callers must pass a non-null list.
     */
    public List<Calculator> calculators = new ArrayList<>();
    public Context context;

    public CalculatorGridAdapter(Context context, List<Calculator> calculators, CalculatorClickListener listener) {
        this.context = context;
        this.calculators = calculators;
        this.listener = listener;
    }

    /**
     * Declares no methods; cell taps are handled by the top-level listener class of the same name.
     */
    public interface CalculatorClickListener {
    }

    @Override
    public int getItemCount() {
        return calculators.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Calculator calculator = calculators.get(position);
        CalculatorViewHolder viewHolder = (CalculatorViewHolder) holder;
        viewHolder.title.setText(calculator.getTitle());

        // Alpha is set in both branches so a recycled holder does not keep an earlier entry's
        // dimmed state.
        if (calculator.isAllowSelect()) {
            viewHolder.title.setAlpha(1);
        } else {
            viewHolder.title.setAlpha(0.5f);
        }

        // Only the last position gets 100dp of bottom padding, converted to pixels by dpToPx;
        // every other cell gets dpToPx of 0, which clears padding left by recycling. For example,
        // with 6 entries position 5 gets 100dp and positions 0 to 4 get 0.
        viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(), viewHolder.itemView.getPaddingTop(), viewHolder.itemView.getPaddingRight(), SdkUtil.dpToPx(getContext(viewHolder.adapter), ((position == viewHolder.adapter.calculators.size() - 1) ? 100 : 0)));
        // The name is fully qualified because the nested CalculatorClickListener interface hides
        // the top-level class of that name inside this adapter.
        viewHolder.title.setOnClickListener(new app.ui.adapters.CalculatorClickListener(viewHolder, calculator));

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params with attachToRoot false, because RecyclerView
        // attaches the item view itself.
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View itemView = inflater.inflate(R.layout.content_calc_grid, parent, false);
        return new CalculatorViewHolder(itemView);
    }

    class CalculatorViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        // Owning adapter, read by the bind logic and the item click listener
        final CalculatorGridAdapter adapter = CalculatorGridAdapter.this;

        public CalculatorViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title_textview);
        }
    }

    public static Context getContext(CalculatorGridAdapter adapter) {
        return adapter.context;
    }

}
