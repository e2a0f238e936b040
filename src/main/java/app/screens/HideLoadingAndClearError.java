package app.screens;

import android.view.View;

class HideLoadingAndClearError implements Runnable {
    private final UserDealsCallback fragment;

    HideLoadingAndClearError(UserDealsCallback od) {
        this.fragment = od;
    }

    @Override
    public void run() {
        UserDealsFragment.getLoadingView(this.fragment.owner).setVisibility(View.GONE);

        // Refreshes the deals list only when getDeals is non-null.
        if (UserDealsFragment.getDeals(this.fragment.owner) != null) {
            UserDealsFragment.refreshDealsList(this.fragment.owner);
        }
    }
}
