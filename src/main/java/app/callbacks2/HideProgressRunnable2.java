/*
 * Dismisses the progress dialog of the registration callback's activity; RegistrationApiCallback
 * posts it when the request fails.
 */
package app.callbacks2;

public class HideProgressRunnable2 implements Runnable {
    public final RegistrationApiCallback owner;

    public HideProgressRunnable2(RegistrationApiCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.dismissProgressDialog();
    }
}
