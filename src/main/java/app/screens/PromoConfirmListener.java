/*
 * Answers the password dialog for RewardFragment. Confirm does nothing here, and Cancel calls
 * RewardFragment.fetchWithProgress.
 */
package app.screens;

import app.dialog.PasswordInputDialog;

public class PromoConfirmListener implements PasswordInputDialog.PasswordCallback {
    public final RewardFragment presenter;

    public PromoConfirmListener(RewardFragment rewardFragment) {
        presenter = rewardFragment;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        RewardFragment.fetchWithProgress(presenter);
    }
}
