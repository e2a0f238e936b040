/*
 * Closes the MembershipDialog it was built with. MembershipDialog uses it as the link action on
 * its detailed path.
 */
package app.dialog2;

import android.view.View;

public class PromotionDismissListener implements View.OnClickListener {

    private final MembershipDialog dialog;

    public PromotionDismissListener(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
