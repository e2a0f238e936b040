/*
 * Drives a slide-to-redeem gesture. While the bar moves, the redeem instruction fades as progress
 * rises. On release the bar either snaps back or, only at exactly 100, opens a confirmation
 * dialog.
 */
package app.callbacks2;

import android.widget.SeekBar;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;

import app.dialog2.MembershipRequiredDialog;
import sg.com.asiamalls.android.R;

public class AmperkzSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AmperkzDealsUsageActivity activity;

    public AmperkzSeekBarListener(AmperkzDealsUsageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Alpha falls linearly with progress: 0 gives 1.0 (fully visible), 75 gives 0.25, and 100
        // gives 0 (hidden).
        AmperkzDealsUsageActivity.getRedeemInstructionView(activity).setAlpha((100 - seekBar.getProgress()) / 100f);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // intentionally left blank
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Releasing anywhere short of 100 resets the bar; a value above 100 matches neither branch
        // and leaves the bar as it is.
        if (seekBar.getProgress() < 100) {
            activity.resetSeekBar();
        } else if (seekBar.getProgress() == 100) {
            // show confirmation screen
            MembershipRequiredDialog dialog = new MembershipRequiredDialog(activity,
                    activity.getString(R.string.amperkz_deals_redeem_dialog_title),
                    activity.getString(R.string.amperkz_deals_redeem_dialog_desc),
                    activity.getString(R.string.amperkz_deals_redeem_dialog_continue),
                    activity.getString(R.string.amperkz_deals_redeem_dialog_later),
                    "amperkz deals redeem");
            dialog.show();
        }
    }
}
