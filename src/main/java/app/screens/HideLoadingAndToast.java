/*
 * Hides the redeemed-deals loading view and shows the given message as a short toast, using the
 * fragment's context. It touches views, so it is posted to the UI thread.
 */
package app.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class HideLoadingAndToast implements Runnable {
    private final UserDealsCallback owner;
    private final String message;

    HideLoadingAndToast(UserDealsCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        RedeemedDealsFragment.getLoadingView(owner.owner).setVisibility(View.GONE);
        Toast toast = Toast.makeText(owner.owner.context, message, Toast.LENGTH_SHORT);
        // Gravity.CENTER with zero offsets puts the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
