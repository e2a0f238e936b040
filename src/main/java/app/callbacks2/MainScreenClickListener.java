/*
 * Click listener bound to the main screen. Every click, whatever view sent it, calls
 * MainActivity's static method with that screen, and the View argument is ignored.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Passes screen clicks on to MainActivity.openCaptureFromPanel.
 */
public class MainScreenClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainScreenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openCaptureFromPanel(activity);
    }
}
