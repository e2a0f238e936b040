/*
 * Dismisses the progress dialog on the owning IuNumberCallback's activity when run, reaching it
 * only through owner.
 */
package app.callbacks2;

public class ActivityRefreshRunnable implements Runnable {
    public final IuNumberCallback owner;

    public ActivityRefreshRunnable(IuNumberCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
