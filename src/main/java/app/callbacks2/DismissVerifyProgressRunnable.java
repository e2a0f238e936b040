/*
 * Dismisses the verify activity's progress dialog; VerifyMobileApiCallback posts it to the UI
 * thread when the request fails.
 */
package app.callbacks2;

public class DismissVerifyProgressRunnable implements Runnable {
    public final VerifyMobileApiCallback owner;

    public DismissVerifyProgressRunnable(VerifyMobileApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
