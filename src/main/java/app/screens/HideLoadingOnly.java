package app.screens;

import android.view.View;

/**
 * Hides the redeemed-deals loading view of the callback's fragment and does nothing else; it needs
 * the UI thread.
 */
class HideLoadingOnly implements Runnable {
    private final UserDealsCallback fragment;

    HideLoadingOnly(UserDealsCallback od) {
        this.fragment = od;
    }

    @Override
    public void run() {
        RedeemedDealsFragment.getLoadingView(this.fragment.owner).setVisibility(View.GONE);
    }
}
