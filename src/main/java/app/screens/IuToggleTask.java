/*
 * Runs when the IU request returns: if the response's IU value is blank, IU state is set off on
 * the settings screen, otherwise on; then the host activity's progress dialog is dismissed.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

public class IuToggleTask implements Runnable {
	private final ProfileCallback holder;

	public IuToggleTask(ProfileCallback holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		if (AppUtils.isBlank(SettingsFragment.getIuResponse(holder.fragment)
				.getData()
				.getIu()))
			SettingsFragment.updateIuState(holder.fragment, false);
		else
			SettingsFragment.updateIuState(holder.fragment, true);
		((BaseActivity) holder.fragment.getActivity()).dismissProgressDialog();
	}
}
