package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;

/**
 * Re-checks the form of the edit-profile or new-reservation screen whenever the mobile number changes.
 */
public class MobileNoTextWatcher implements TextWatcher {

    public EditProfileActivity editProfileActivity;
    public NewReservationActivity reservationActivity;

    public MobileNoTextWatcher(EditProfileActivity activity) {
        this.editProfileActivity = activity;
    }

    public MobileNoTextWatcher(NewReservationActivity activity) {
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
        if (editProfileActivity != null) {
            editProfileActivity.isFormValid();
        } else {
            reservationActivity.validateForm();
        }
    }
}
