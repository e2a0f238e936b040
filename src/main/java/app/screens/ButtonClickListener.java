/*
 * Click listener that opens its RewardFragment's QR dialog through RewardFragment.showQrDialog.
 */
package app.screens;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener
{
  public final RewardFragment owner;

  public ButtonClickListener(RewardFragment fragment)
  {
    this.owner = fragment;
  }

  public void onClick(View paramView)
  {
    RewardFragment.showQrDialog(owner);
  }
}
