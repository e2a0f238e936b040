/*
 * Collapses the main activity's sliding-up panel when the attached view is clicked; the panel's
 * current state is not checked first.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class CollapsePanelClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public CollapsePanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.getSlidingLayout(activity).setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
}
