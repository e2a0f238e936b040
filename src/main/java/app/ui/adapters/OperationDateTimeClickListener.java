/*
 * Chip tap handler for reservation day and time choices. It moves the ChipAdapter's single
 * selection to the tapped OperationDateTime, redraws the chips and asks the NewReservationActivity
 * context to revalidate its form. For the day list, it also reloads the time choices.
 */
package app.ui.adapters;

import android.view.View;

import app.api.request.DayTimeInfoRequest;
import com.braravia.asiamalls.activity.NewReservationActivity;
import com.braravia.asiamalls.model.OperationDateTime;

public class OperationDateTimeClickListener implements View.OnClickListener {
    public final ChipAdapter holder;
    public final OperationDateTime time;

    public OperationDateTimeClickListener(ChipAdapter holder, OperationDateTime time) {
        this.holder = holder;
        this.time = time;
    }

    @Override
    public void onClick(View view) {
        // Tapping the chip that is already selected does nothing, so a second tap cannot deselect
        // it.
        if (time != ChipAdapter.getSelectedTime(holder)) {
            time.setSelected(!time.isSelected());

            // The previous selection is cleared before the new one is stored, so only one chip
            // shows as selected.
            if (ChipAdapter.getSelectedTime(holder) != null) {
                ChipAdapter.getSelectedTime(holder).setSelected(false);
            }

            ChipAdapter.setSelectedTime(holder, time);
            holder.notifyDataSetChanged();

            ((NewReservationActivity) ChipAdapter.getContext(holder)).validateForm();

            // When the adapter holds the DAY list, picking a day loads TIME choices keyed by that
            // day's name. Any time picked for the previous day is then cleared.
            if (ChipAdapter.getListener(holder) == DayTimeInfoRequest.ReservationPeriod.DAY) {
                ((NewReservationActivity) ChipAdapter.getContext(holder))
                        .loadDateTimes(DayTimeInfoRequest.ReservationPeriod.TIME, time.getName());
                ((NewReservationActivity) ChipAdapter.getContext(holder)).clearSelectedTime();
            }
        }
    }
}
