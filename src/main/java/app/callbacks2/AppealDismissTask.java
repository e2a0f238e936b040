/*
 * Runs on the UI thread after a transport failure and only closes the appeal screen's progress
 * dialog.
 */
package app.callbacks2;

public class AppealDismissTask implements Runnable {

    public final AppealCallback callback;

    public AppealDismissTask(AppealCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
    }
}
