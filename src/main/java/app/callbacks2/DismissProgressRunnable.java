/*
 * Dismisses the IU number activity's progress dialog; IuNumberApiCallback posts it to the UI
 * thread when the request fails.
 */
package app.callbacks2;

public class DismissProgressRunnable implements Runnable {
    public final IuNumberApiCallback owner;

    public DismissProgressRunnable(IuNumberApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
