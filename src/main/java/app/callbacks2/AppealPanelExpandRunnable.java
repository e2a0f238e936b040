/*
 * Runnable that sets the appeal screen's sliding-up panel to EXPANDED, fetching the panel through
 * getSlidingLayout when it runs. Being a Runnable, it can be handed to anything that queues work.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.AppealActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AppealPanelExpandRunnable implements Runnable {
    public final AppealActivity activity;

    public AppealPanelExpandRunnable(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        AppealActivity.getSlidingLayout(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
