/*
 * Answers a single-button dialog by reloading the settings fragment's data. Confirm and cancel
 * behave the same, so either choice ends in a loadData call.
 */
package app.screens;

import app.dialog.SingleButtonDialog;

public class ReloadCallback2 implements SingleButtonDialog.SingleButtonCallback {
    public final SettingsFragment fragment;

    public ReloadCallback2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.loadData();
    }

    @Override
    public void onCancel() {
        fragment.loadData();
    }
}
