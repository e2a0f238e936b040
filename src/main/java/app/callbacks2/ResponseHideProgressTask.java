/*
 * UI runnable that dismisses the progress dialog of the activity held by an ActivityApiCallback,
 * with no status check.
 */
package app.callbacks2;

public class ResponseHideProgressTask implements Runnable {

    public final ActivityApiCallback owner;

    public ResponseHideProgressTask(ActivityApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.dismissProgressDialog();
    }
}
