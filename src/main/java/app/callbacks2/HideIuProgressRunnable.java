/*
 * Dismisses the IU number activity's progress dialog; IuNumberApiCallback posts it at the end of
 * every received response.
 */
package app.callbacks2;

public class HideIuProgressRunnable implements Runnable {
    public final IuNumberApiCallback owner;

    public HideIuProgressRunnable(IuNumberApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
