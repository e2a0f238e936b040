/*
 * Forwards a click to EditMobileActivity.submitMobileNumber for the held activity. Whatever the
 * submit does happens there, not in this listener.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditMobileActivity;

public class EditMobileSubmitClickListener implements View.OnClickListener {
    public final EditMobileActivity activity;

    public EditMobileSubmitClickListener(EditMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EditMobileActivity.submitMobileNumber(activity);
    }
}
