/*
 * On the rewards screen, a tap opens the point-expiry activity through the fragment's
 * startActivityWithExtras helper, with null in place of extras.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.PointExpiryActivity;

public class PointExpiryClickListener implements View.OnClickListener {
	public final RewardFragment pointsFragment;

	public PointExpiryClickListener(RewardFragment pointsFragment) {
		this.pointsFragment = pointsFragment;
	}

	@Override public void onClick(View v) {
		pointsFragment.startActivityWithExtras(pointsFragment.getContext(), PointExpiryActivity.class, null);
	}
}
