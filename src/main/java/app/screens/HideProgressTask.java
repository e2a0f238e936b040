/*
 * Runs on the UI thread and dismisses the progress dialog of the activity hosting the profile
 * callback's fragment, which must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class HideProgressTask implements Runnable {
	public final ProfileCallback infoFragment;

	public HideProgressTask(ProfileCallback infoFragment) {
		this.infoFragment = infoFragment;
	}

	@Override public void run() {
		((BaseActivity) infoFragment.fragment.getActivity()).dismissProgressDialog();
	}
}
