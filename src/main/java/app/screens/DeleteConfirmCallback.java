package app.screens;

import app.dialog.DualButtonDialog;

/**
 * Confirming converts the selected points of the fragment behind the prompt. Cancel does nothing.
 */
public class DeleteConfirmCallback implements DualButtonDialog.DualButtonCallback {

    public final DeleteIuPromptClickListener owner;

    public DeleteConfirmCallback(DeleteIuPromptClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        CarparkPointFragment.submitPointConversion(owner.parent);
    }

    @Override
    public void onCancel() {

    }
}
