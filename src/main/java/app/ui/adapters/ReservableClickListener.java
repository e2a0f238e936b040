/*
 * Stores the tapped row's position as the adapter's selection and redraws the list. It then calls
 * returnSelection on the adapter's context, which must be a MallReservableSelectorActivity.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.MallReservableSelectorActivity;

public class ReservableClickListener implements View.OnClickListener {
    private final ReservableAdapter adapter;
    private final int position;

    public ReservableClickListener(ReservableAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        ((MallReservableSelectorActivity)adapter.getContext()).returnSelection();
    }

}
