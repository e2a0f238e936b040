/*
 * Serves as the do-nothing-but-close action for a MembershipRequiredDialog: a click only dismisses
 * the dialog it was built with.
 */
package app.dialog2;

import android.view.View;

public class DismissDialogListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public DismissDialogListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
