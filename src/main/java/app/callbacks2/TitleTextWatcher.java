/*
 * Watches the title field of the reservation screen only and calls validateForm() after each
 * completed edit. It implements TextWatcher directly, so it has no edit-profile branch, and the
 * activity must not be null.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.NewReservationActivity;

/**
 * Re-checks the reservation form whenever the title changes.
 */
public class TitleTextWatcher implements TextWatcher {

    public NewReservationActivity reservationActivity;

    public TitleTextWatcher(NewReservationActivity activity) {
        this.reservationActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        reservationActivity.validateForm();
    }
}
