/*
 * Click listener that collapses the appeal screen's sliding-up panel, fetched through the
 * activity's static getSlidingLayout on each click. AppealPanelExpandRunnable does the opposite
 * and expands the same panel.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.AppealActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class AppealCollapseClickListener implements View.OnClickListener {
    public final AppealActivity activity;

    public AppealCollapseClickListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        AppealActivity.getSlidingLayout(activity).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
