/*
 * Forwards any click on its view to the held BaseActivity's onBackPressed, so the view acts as a
 * back button.
 */
package app.callbacks2;

import android.view.View;

public class BackClickListener implements View.OnClickListener {

    public final BaseActivity activity;

    public BackClickListener(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
