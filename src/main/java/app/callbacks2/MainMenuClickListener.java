/*
 * Click listener bound to the main screen. Every click, whatever view sent it, calls
 * MainActivity's static method with that screen, and the View argument is ignored.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Passes menu clicks on to MainActivity.openImagePickerFromPanel.
 */
public class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MainActivity.openImagePickerFromPanel(activity);
    }
}
