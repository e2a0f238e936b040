package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Touch listener that hides the keyboard for each event and returns false, leaving the event to
 * the view's own handling.
 */
public class MainTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public MainTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
