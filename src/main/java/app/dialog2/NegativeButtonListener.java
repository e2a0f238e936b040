/*
 * Click listener whose whole effect is to dismiss the MembershipRequiredDialog passed to its
 * constructor.
 */
package app.dialog2;

import android.view.View;

public class NegativeButtonListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public NegativeButtonListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
