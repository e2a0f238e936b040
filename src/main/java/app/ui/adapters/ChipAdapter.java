/*
 * Shows a list of OperationDateTime entries as button chips, one per row, drawn gold when the
 * entry reports itself selected and white otherwise. getView recycles rows through a ChipHolder
 * kept as the row tag. It attaches to each button an OperationDateTimeClickListener that carries
 * this adapter and the row's entry. The static accessors let outside code read or set
 * selectedTime, context and listener through an adapter instance. A null times list counts as
 * empty in getCount, getItem and isEmpty.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import app.api.request.DayTimeInfoRequest;

import com.braravia.asiamalls.model.OperationDateTime;
import com.google.api.client.util.Lists;
import com.google.common.collect.Collections2;

import java.util.List;

import sg.com.asiamalls.android.R;

public class ChipAdapter extends BaseAdapter {

	/**
	 * Set only through setSelectedTime; getView takes each chip's look from the entry's own
	 * isSelected flag, not from this field.
	 */
	public OperationDateTime selectedTime;
	public Context context;
	public List<OperationDateTime> times;
	public DayTimeInfoRequest.ReservationPeriod listener;
	
	public ChipAdapter(Context context, List<OperationDateTime> times, DayTimeInfoRequest.ReservationPeriod listener) {
		super();
		this.context = context;
		this.times = times;
		this.listener = listener;
	}

	public static OperationDateTime getSelectedTime(ChipAdapter adapter) {
		return adapter.selectedTime;
	}

	public static Context getContext(ChipAdapter adapter) {
		return adapter.context;
	}

	public static DayTimeInfoRequest.ReservationPeriod getListener(ChipAdapter adapter) {
		return adapter.listener;
	}

	/**
	 * Returns the value it stored, so a caller can assign and use it in one expression.
	 */
	public static OperationDateTime setSelectedTime(ChipAdapter adapter, OperationDateTime time) {
		adapter.selectedTime = time;
		return time;
	}

	@Override
	public int getCount() {
		
		return times!=null? times.size() : 0;
	}
	
	@Override
	public Object getItem(int position) {
		if(times==null) return null;
		return times.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every row reports id 0, so ids cannot tell chips apart.
		return 0;
	}
	
	@Override
	public boolean isEmpty() {
		return times == null || times.size() == 0;
	}
	

	/**
	 * Filters times with OperationDateTimeSelectedPredicate and returns the first match in list
	 * order, or null when nothing matches.
	 */
	public OperationDateTime getFirstSelected(){
		List<OperationDateTime> selectedItems = Lists.newArrayList(Collections2.filter(times,new OperationDateTimeSelectedPredicate()));
		if (selectedItems.size()>0){
			return selectedItems.get(0);
		}else{
			return null;
		}
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ChipHolder holder;
		View rowView = convertView;
		final OperationDateTime current = times.get(position);

		// A row is inflated only when there is no view to recycle; a recycled row already carries
		// its ChipHolder as tag.
		if (rowView == null) {

			// Initialize the holder
			holder = new ChipHolder();

			// Inflate the layout file
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rowView = inflater.inflate(R.layout.chip_view, parent, false);

			// Update the holder to include the necessary views from the
			// layout file
			holder.chipButton = (Button) rowView
					.findViewById(R.id.btn_chip);

			// Set each view in holder to update its contents
			rowView.setTag(holder);
		} else {
			// Update the holder with the new data
			holder = (ChipHolder) convertView.getTag();
		}
		
		
		// A null entry keeps whatever text and style the recycled button last had, though the
		// click listener below is still replaced.
		if(current!=null) {
			holder.chipButton.setText(current.getName());

			//check if selected
			if (current.isSelected()) {
				styleChip(true, holder.chipButton);
				
			} else {
				styleChip(false, holder.chipButton);
			}
		}
		
		// Set on every bind so a recycled button never keeps the listener of the entry it showed
		// before.
		holder.chipButton.setOnClickListener(new OperationDateTimeClickListener(this,current));

		return rowView;
	}

	/**
	 * true gives the gold rounded background with white text, false the white rounded background
	 * with gold text.
	 */
	public final void styleChip(boolean state, Button chipButton){
		if (state){
			chipButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_gold_button));
			chipButton.setTextColor(context.getResources().getColor(R.color.white));
		} else {
			chipButton.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_white_button));
			chipButton.setTextColor(context.getResources().getColor(R.color.gold));
		}
	}

	private class ChipHolder {
		public Button chipButton;
	}

}
