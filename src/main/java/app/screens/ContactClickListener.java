/*
 * Handles a tap on the help screen's contact entry: it logs a Help analytics event, then asks
 * SdkUtil to send a support email. The fragment's context must be a BaseActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;

public class ContactClickListener implements View.OnClickListener {
	public final HelpFragment helpFragment;

	public ContactClickListener(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	@Override public void onClick(View v) {
		((BaseActivity) helpFragment.context).logAnalyticsEvent("Help", "Help  Tap Contact Us", true);
		SdkUtil.sendSupportEmail(((BaseActivity) helpFragment.context));
	}
}
