/*
 * Runnable that sets RewardsFragment's progress bar colour and background colour to the same gold
 * resource.
 */
package app.screens;

import sg.com.asiamalls.android.R;

public class ProgressColorRunnable implements Runnable
{
  public final RewardsFragment fragment;

  public ProgressColorRunnable(RewardsFragment paramRewardsFragment)
  {
    this.fragment = paramRewardsFragment;
  }

  public void run()
  {
    // The activity is looked up for each colour, so the fragment must be attached when this runs.
    RewardsFragment.getProgressBar(this.fragment).setProgressColor(RewardsFragment.getActivity(this.fragment).getResources().getColor(R.color.gold));
    RewardsFragment.getProgressBar(this.fragment).setProgressBackgroundColor(RewardsFragment.getActivity(this.fragment).getResources().getColor(R.color.gold));
  }
}
