/*
 * Opens the carpark mall selector from the car park screen. The selector slides up over a screen
 * that stays in place.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.MallCarparkSelectorActivity;

import sg.com.asiamalls.android.R;

public class ParkingClickListener implements View.OnClickListener {
	public final CarParkFragment parkingFragment;

	public ParkingClickListener(CarParkFragment parkingFragment) {
		this.parkingFragment = parkingFragment;
	}

	@Override public void onClick(View v) {
		Intent intent = new Intent(parkingFragment.context, MallCarparkSelectorActivity.class);
		// The picked result comes back to this fragment's onActivityResult under request code 401.
		parkingFragment.startActivityForResult(intent, 401, null);
		((BaseActivity) parkingFragment.context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
	}
}
