/*
 * Hides the redeemed-deals loading view and, if the fragment already holds deals, shows them.
 * Views are touched, so it must run on the UI thread.
 */
package app.screens;

import android.view.View;

class HideLoadingAndClearError implements Runnable {
    private final UserDealsCallback fragment;

    HideLoadingAndClearError(UserDealsCallback od) {
        this.fragment = od;
    }

    @Override
    public void run() {
        RedeemedDealsFragment.getLoadingView(this.fragment.owner).setVisibility(View.GONE);

        // With no deals yet, only the loader is hidden and nothing is shown.
        if (RedeemedDealsFragment.getDeals(this.fragment.owner) != null) {
            RedeemedDealsFragment.showDeals(this.fragment.owner);
        }
    }
}
