/*
 * Dismisses the progress dialog on the owning AmperkzRedeemCallback's activity when run, reaching
 * that activity only through owner.
 */
package app.callbacks2;

public class ActivityReloadRunnable implements Runnable {
    public final AmperkzRedeemCallback owner;

    public ActivityReloadRunnable(AmperkzRedeemCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
