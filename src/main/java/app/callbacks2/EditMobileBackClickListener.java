/*
 * Routes a click on the view to the EditMobileActivity's onBackPressed, so the view acts the same
 * as the system back key.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditMobileActivity;

public class EditMobileBackClickListener implements View.OnClickListener {
    public final EditMobileActivity activity;

    public EditMobileBackClickListener(EditMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
