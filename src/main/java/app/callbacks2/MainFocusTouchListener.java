/*
 * Hides the keyboard on every touch event and returns false, so the event is not consumed and the
 * view still handles it normally.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

public class MainFocusTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public MainFocusTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
