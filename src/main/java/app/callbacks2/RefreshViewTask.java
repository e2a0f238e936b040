/*
 * Runnable that only dismisses the progress dialog of the host EmailVerificationCallback's
 * activity; no other view is changed.
 */
package app.callbacks2;

public class RefreshViewTask implements Runnable {

    public final EmailVerificationCallback host;

    public RefreshViewTask(EmailVerificationCallback host) {
        this.host = host;
    }

    @Override
    public void run() {

        //Hiding the progress dialog
        host.activity.dismissProgressDialog();
    }
}
