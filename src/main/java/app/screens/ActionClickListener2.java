package app.screens;

import android.view.View;

/**
 * Forwards the click to RewardFragment.showPartnerPage for the stored fragment.
 */
public class ActionClickListener2 implements View.OnClickListener {
	public final RewardFragment pointsFragment;

	public ActionClickListener2(RewardFragment pointsFragment) {
		this.pointsFragment = pointsFragment;
	}

	@Override public void onClick(View v) {
		RewardFragment.showPartnerPage(pointsFragment);
	}
}
