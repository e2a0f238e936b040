package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditMobileActivity;

/**
 * Submits the number on click via EditMobileActivity.submitMobileNumber; holds no state of its own.
 */
public class EditMobileClickListener implements View.OnClickListener {
    public final EditMobileActivity activity;

    public EditMobileClickListener(EditMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditMobileActivity.submitMobileNumber(activity);
    }
}
