/*
 * When the watched view gains focus, hides the keyboard and resets the search view; losing focus
 * does nothing.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

public class MainFocusListener implements View.OnFocusChangeListener {

    public final MainActivity activity;

    public MainFocusListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            activity.hideKeyboard();
            MainActivity.resetSearchView(activity);
        }
    }
}
