package app.screens;

import app.dialog.SingleButtonDialog;

/**
 * The profile is reloaded whichever button dismisses the dialog.
 */
public class ReloadCallback2 implements SingleButtonDialog.SingleButtonCallback {
    public final SettingsFragment fragment;

    public ReloadCallback2(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        SettingsFragment.loadProfile(fragment);
    }

    @Override
    public void onCancel() {
        SettingsFragment.loadProfile(fragment);
    }
}
