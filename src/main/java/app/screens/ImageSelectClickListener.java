/*
 * Any tap opens sign-up through the host BaseActivity with the argument 200, so the fragment's
 * activity must be a BaseActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class ImageSelectClickListener implements View.OnClickListener {
    public final RewardsFragment fragment;

    public ImageSelectClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) RewardsFragment.getActivity(fragment)).openSignUp(200);
    }
}
