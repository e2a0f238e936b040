/*
 * Runs on the UI thread after a successful appeal and calls onAppealSent for the activity before
 * closing the progress dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.AppealActivity;

public class AppealSuccessTask implements Runnable {

    public final AppealCallback callback;

    public AppealSuccessTask(AppealCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        AppealActivity.onAppealSent(callback.activity);
        callback.activity.dismissProgressDialog();
    }
}
