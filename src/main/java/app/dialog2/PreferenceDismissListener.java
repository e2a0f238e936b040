/*
 * Closes the MembershipRequiredDialog on the preference screen and leaves the activity as it is.
 */
package app.dialog2;

import android.view.View;

public class PreferenceDismissListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public PreferenceDismissListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
