package app.screens;

import app.dialog.TextInputDialog;

/**
 * Carries the RewardFragment that PromoCodeCallback reaches through owner.owner. onRefresh does
 * nothing.
 */
public class ReloadCallback implements TextInputDialog.TextInputCallback 
{
	public final RewardFragment owner;
  
	public ReloadCallback(RewardFragment owner) {
		this.owner = owner;
	}

	public void onRefresh() {}
}
