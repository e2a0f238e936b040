/*
 * When a touch on the attached view ends, passes the fragment's activity and gender field to a
 * helper.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class ReservationTouchListener implements View.OnTouchListener {
    public final SignUpFurtherInfoFragment host;

    public ReservationTouchListener(SignUpFurtherInfoFragment signUpFurtherInfoFragment) {
        host = signUpFurtherInfoFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // Only ACTION_UP triggers the helper. Returning true for every event means the field never
        // handles touches itself.
        if (MotionEvent.ACTION_UP == ev.getAction()) {
            a.b.k.a.D.a(host.activity, SignUpFurtherInfoFragment.getGenderField(host));
        }
        return true;
    }
}
