/*
 * Handles the two buttons of a dual-button dialog on the gifting screen, submitting the gift on
 * confirm.
 */
package app.callbacks2;

import app.dialog.DualButtonDialog;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingPickerListener implements DualButtonDialog.DualButtonCallback {
    public final GiftingActivity activity;

    public GiftingPickerListener(GiftingActivity a) {
        activity = a;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onConfirm() {
        // Reads the current gift from the activity at confirm time and submits it.
        GiftingActivity.submitGift(activity, GiftingActivity.getGift(activity));
    }
}
