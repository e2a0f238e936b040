/*
 * Runnable that hides RewardsFragment's warning panel; GONE also frees the panel's space in the
 * layout.
 */
package app.screens;

import android.view.View;

public class HideViewRunnable implements Runnable
{
  public final RewardsFragment fragment;

  public HideViewRunnable(RewardsFragment paramRewardsFragment)
  {
    this.fragment = paramRewardsFragment;
  }

  public void run()
  {
    RewardsFragment.getWarningPanel(this.fragment).setVisibility(View.GONE);
  }
}
