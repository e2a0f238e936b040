package app.screens;

import app.util.AppUtils;

/**
 * Runs once the session has been checked on resume: shows the stored profile again, which the
 * check may have replaced.
 */
public class LoginCallback implements Runnable {
    public final RewardFragment fragment;

    public LoginCallback(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded()) {
            return;
        }
        RewardFragment.setProfile(fragment, AppUtils.getProfile(fragment.getContext()));
        RewardFragment.refreshProfileView(fragment, true);
    }
}
