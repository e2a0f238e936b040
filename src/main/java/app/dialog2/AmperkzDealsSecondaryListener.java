/*
 * Handles the secondary link of a MembershipRequiredDialog: it closes the dialog, then tells the
 * dialog's activity to reset its seek bar.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;

public class AmperkzDealsSecondaryListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public AmperkzDealsSecondaryListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first. The activity stored in the dialog must be an
        // AmperkzDealsUsageActivity, or the cast below throws ClassCastException.
        dialog.dismiss();
        ((AmperkzDealsUsageActivity) dialog.activity).resetSeekBar();
    }

}
