package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.EditProfileActivity;

/**
 * Re-checks the edit-profile form whenever the birthday changes.
 */
public class BirthdayTextWatcher implements TextWatcher {

    public EditProfileActivity editProfileActivity;

    public BirthdayTextWatcher(EditProfileActivity activity) {
        this.editProfileActivity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        editProfileActivity.isFormValid();
    }
}
