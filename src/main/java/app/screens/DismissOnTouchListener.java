/*
 * Opens SignUpFurtherInfoFragment's date picker when a touch on the attached view ends.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class DismissOnTouchListener implements View.OnTouchListener {
    public final SignUpFurtherInfoFragment host;

    public DismissOnTouchListener(SignUpFurtherInfoFragment signUpFurtherInfoFragment) {
        host = signUpFurtherInfoFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // Only ACTION_UP triggers it. Returning true for every event consumes down and move as
        // well, so the view never handles the touch itself.
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            SignUpFurtherInfoFragment.openDatePicker(host);
        }
        return true;
    }
}
