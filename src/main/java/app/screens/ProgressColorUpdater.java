/*
 * Sets both the progress colour and the background colour of the RewardsFragment progress bar to
 * the gold colour resource, taken from the activity's resources, so the whole bar shows gold.
 */
package app.screens;

import sg.com.asiamalls.android.R;

public class ProgressColorUpdater implements Runnable {
    public final RewardsFragment fragment;

    public ProgressColorUpdater(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        RewardsFragment.getProgressBar(fragment).setProgressColor(RewardsFragment.getActivity(fragment).getResources().getColor(R.color.gold));
        RewardsFragment.getProgressBar(fragment).setProgressBackgroundColor(RewardsFragment.getActivity(fragment).getResources().getColor(R.color.gold));

    }
}
