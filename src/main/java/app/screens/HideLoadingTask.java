package app.screens;

import android.view.View;

/**
 * Runnable that sets the redeemed-deals loading view to GONE for the callback's fragment; it must
 * run on the UI thread.
 */
class HideLoadingTask implements Runnable {
    private final UserDealsCallback fragment;

    HideLoadingTask(UserDealsCallback od) {
        this.fragment = od;
    }

    @Override
    public void run() {
        RedeemedDealsFragment.getLoadingView(this.fragment.owner).setVisibility(View.GONE);
    }
}
