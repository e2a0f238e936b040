/*
 * Click listener that makes any click on its view act as the back press of the main screen it was
 * built with.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

public class MainBackClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainBackClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
