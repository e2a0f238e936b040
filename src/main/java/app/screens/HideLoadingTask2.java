/*
 * Runnable posted by ProfileCallback for an unsuccessful response: calls
 * SettingsFragment.updateIuState with false, then dismisses the activity's progress dialog.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class HideLoadingTask2 implements Runnable {

    public final ProfileCallback owner;

    public HideLoadingTask2(ProfileCallback owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        SettingsFragment.updateIuState(owner.fragment, false);
        ((BaseActivity)owner.fragment.getActivity()).dismissProgressDialog();
    }
}
