/*
 * Dialog callback: on confirm it calls SettingsFragment.updateIu with the fragment's current IU
 * value and false. Cancel does nothing.
 */
package app.screens;

import app.dialog.DualButtonDialog;

public class IuDialogCallback implements DualButtonDialog.DualButtonCallback {
    public final DeleteIuClickListener parent;

    public IuDialogCallback(DeleteIuClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onConfirm() {
        SettingsFragment fragment = this.parent.parent;
        SettingsFragment.updateIu(fragment, SettingsFragment.getIuResponse(fragment).getData().getIu(), false);
    }

    @Override
    public void onCancel() {
    }
}
