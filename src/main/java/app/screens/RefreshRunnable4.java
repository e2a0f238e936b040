/*
 * Reloads the stored profile into a RewardFragment and redraws its profile view. It does nothing
 * when the fragment no longer has a context.
 */
package app.screens;

import app.util.AppUtils;

public class RefreshRunnable4 implements Runnable {
    public final RewardFragment fragment;

    public RefreshRunnable4(final RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getContext() != null) {
            RewardFragment.setProfile(fragment, AppUtils.getProfile(fragment.getContext()));
            RewardFragment.refreshProfileView(fragment, false);
        }
    }
}
