/*
 * Revalidates the entered verification code on every text change through
 * EditProfileVerificationActivity.validateCode.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.EditProfileVerificationActivity;

public class VerificationTextWatcher
        implements TextWatcher
{

    @Override
    public void afterTextChanged(Editable editable)
    {
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // This runs on each insertion or deletion. Validation therefore follows the field's
        // current content, including when it becomes empty.
        EditProfileVerificationActivity.validateCode(activity);
    }

    public final EditProfileVerificationActivity activity;

    public VerificationTextWatcher(EditProfileVerificationActivity editprofileverificationactivity)
    {
        activity = editprofileverificationactivity;
    }
}
