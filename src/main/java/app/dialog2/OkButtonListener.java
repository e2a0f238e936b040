/*
 * Click listener that just dismisses its MembershipRequiredDialog, with no other effect on the
 * host activity.
 */
package app.dialog2;

import android.view.View;

public class OkButtonListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public OkButtonListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
