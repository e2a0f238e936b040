/*
 * Reacts to the main navigation drawer only when it finishes opening, by calling hideKeyboard on
 * the activity. Slide, state and close events are ignored.
 */
package app.callbacks2;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

public class MainDrawerListener implements DrawerLayout.DrawerListener {

    public final MainActivity activity;

    public MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerStateChanged(int state) {

    }

    @Override
    public void onDrawerSlide(View view, float v) {

    }

    @Override
    public void onDrawerOpened(View view) {
        activity.hideKeyboard();
    }

    @Override
    public void onDrawerClosed(View view) {

    }
}
