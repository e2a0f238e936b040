package app.screens;

import app.dialog.TextInputDialog;

/**
 * Carries the RewardFragment that PromoCodeCallback reaches through owner.fragment. onRefresh does
 * nothing.
 */
public class ReloadCallback implements TextInputDialog.TextInputCallback 
{
	public final RewardFragment fragment;
  
	public ReloadCallback(RewardFragment fragment) {
		this.fragment = fragment;
	}

	public void onRefresh() {}
}
