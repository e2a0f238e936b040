/*
 * Click listener that only dismisses the MembershipRequiredDialog it was built with and ignores
 * the clicked view.
 */
package app.dialog2;

import android.view.View;

public class LaterButtonListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public LaterButtonListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
