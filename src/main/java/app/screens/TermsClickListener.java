/*
 * On the help screen, a tap logs a Help analytics event and opens the web view screen with a terms
 * and conditions title. The fragment's context must be a BaseActivity.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.WebViewActivity;

public class TermsClickListener implements View.OnClickListener {
	public final HelpFragment helpFragment;

	public TermsClickListener(HelpFragment helpFragment) {
		this.helpFragment = helpFragment;
	}

	@Override public void onClick(View v) {
		((BaseActivity) helpFragment.context).logAnalyticsEvent("Help", "Help  Tap Terms And Conditions", true);
		Intent intent = new Intent(helpFragment.context, WebViewActivity.class);
		intent.putExtra("title", "Terms and Conditions");
		// The type value "term and condition" tells this request apart from the privacy link,
		// which sends "privacy".
		intent.putExtra("type", "term and condition");
		helpFragment.startActivity(intent);
	}
}
