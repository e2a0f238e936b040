/*
 * Handles the answers to the transfer notice dialog. Confirm does nothing, while cancel records
 * consent through AppUtils.setTransitionConsentClicked and then opens the transfer page with an
 * ACTION_VIEW intent.
 */
package app.callbacks2;

import android.content.Intent;
import android.net.Uri;

import app.dialog.DualButtonDialog;
import app.util.AppUtils;

public class TransferNoticeDialogListener implements DualButtonDialog.DualButtonCallback {
    public final TransferNoticeClickListener parent;

    public TransferNoticeDialogListener(TransferNoticeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public void onCancel() {
        // Consent is stored before the browser starts, so it is already saved if startActivity
        // throws.
        AppUtils.setTransitionConsentClicked(parent.activity, true);

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.rewards-portal.example/transfer"));
        parent.activity.startActivity(browserIntent);
    }
}
