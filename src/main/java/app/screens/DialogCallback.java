/*
 * Callback for a two-button dialog in SignUpInterestFragment: confirming sends a support email,
 * and cancelling does nothing.
 */
package app.screens;

import app.dialog.DualButtonDialog;
import app.tracking.SdkUtil;

public class DialogCallback implements DualButtonDialog.DualButtonCallback {
    public final SignUpInterestFragment owner;

    public DialogCallback(SignUpInterestFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        // getActivity() is null while the fragment is detached, and then no email is sent.
        if (owner.getActivity() != null) {
            SdkUtil.sendSupportEmail(owner.getActivity());
        }
    }

    @Override
    public void onCancel() {
    }
}
