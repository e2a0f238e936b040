package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Hides the keyboard on any touch of the search view and returns false, so the touch still reaches
 * the view.
 */
public class MainSearchTouchListener implements View.OnTouchListener {

    public final MainActivity activity;

    public MainSearchTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.hideKeyboard();
        return false;
    }
}
