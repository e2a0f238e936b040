/*
 * Two-button dialog callback for the reward screen: confirming opens the QR dialog, while
 * cancelling does nothing.
 */
package app.screens;

import app.dialog.DualButtonDialog.DualButtonCallback;

public class ScanCallbackListener implements DualButtonCallback {

    public final RewardFragment fragment;

    public ScanCallbackListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        RewardFragment.showQrDialog(fragment);
    }

    @Override
    public void onCancel() {

    }
}
