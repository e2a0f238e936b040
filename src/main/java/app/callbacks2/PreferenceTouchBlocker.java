/*
 * Consumes every touch on the view it is attached to by returning true, so the view's own touch
 * handling never runs. The activity argument is ignored.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.PreferenceActivity;

public class PreferenceTouchBlocker implements View.OnTouchListener {
    public PreferenceTouchBlocker(PreferenceActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
