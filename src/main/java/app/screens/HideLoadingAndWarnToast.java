package app.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * Hides the redeemed-deals loading view, then shows the given warning message as a short centred
 * toast through the fragment's context. It must run on the UI thread.
 */
class HideLoadingAndWarnToast implements Runnable{
    private final UserDealsCallback owner;
    private final String message;
    HideLoadingAndWarnToast(UserDealsCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        RedeemedDealsFragment.getLoadingView(owner.owner).setVisibility(View.GONE);
        // Uses the fragment's context, so the fragment must still be attached when the task runs.
        Toast toast = Toast.makeText(this.owner.owner.context, this.message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
