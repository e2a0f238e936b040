/*
 * Handles the main button of a MembershipRequiredDialog: it closes the dialog, then asks the
 * dialog's activity to claim the deal.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;

public class AmperkzDealsUsageListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public AmperkzDealsUsageListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes before the claim starts. The dialog's activity must be an
        // AmperkzDealsUsageActivity for the cast to succeed.
        dialog.dismiss();
        ((AmperkzDealsUsageActivity) dialog.activity).claimDeal();
    }

}
