/*
 * On a tap, collapses the reward fragment's sliding-up panel and then cancels that fragment's
 * timer through a static helper. Every click does both, in that order.
 */
package app.screens;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelCollapseClickListener implements View.OnClickListener {
    public final RewardFragment fragment;

    public PanelCollapseClickListener(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        RewardFragment.cancelTimer(fragment);
    }
}
