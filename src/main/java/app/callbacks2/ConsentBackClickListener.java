/*
 * Forwards clicks on the consent screen's back control to the held BaseActivity's onBackPressed.
 */
package app.callbacks2;

import android.view.View;

public class ConsentBackClickListener implements View.OnClickListener {
    public final BaseActivity activity;

    public ConsentBackClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
