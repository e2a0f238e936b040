package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;

/**
 * Re-checks the form of the edit-profile or new-reservation screen whenever the first name changes.
 */
public class FirstNameTextWatcher implements TextWatcher {

    public EditProfileActivity editProfileActivity;
    public NewReservationActivity reservationActivity;

    public FirstNameTextWatcher(EditProfileActivity activity) {
        this.editProfileActivity = activity;
    }

    public FirstNameTextWatcher(NewReservationActivity activity) {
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
