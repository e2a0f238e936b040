/*
 * Watches position changes of a side search control. Only a position whose ordinal is 3 logs the
 * clear-textfield analytics event and then resets the main activity's search view.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.MainActivity;

import app.dialog2.PositionListener;

public class SideSearchClearListener implements PositionListener {
    public final MainActivity activity;

    public SideSearchClearListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositionChanged(Position newPosition) {
        if (newPosition.ordinal() == 3) {
            activity.logAnalyticsEvent(MainActivity.LOG_TAG, "Side Search - Tap On Clear Textfield", true);
            MainActivity.resetSearchView(activity);
        }
    }
}
