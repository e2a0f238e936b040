/*
 * Callback of the consent dialog. Confirm does nothing, while cancel calls navigateAfterConsent on
 * the listener's activity.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.GiveConsentActivity;

import app.dialog.SingleButtonDialog;

public class ConsentDialogCallback implements SingleButtonDialog.SingleButtonCallback {

    public final ConsentClickListener owner;

    public ConsentDialogCallback(ConsentClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onCancel() {
        GiveConsentActivity.navigateAfterConsent(owner.activity);
    }
}
