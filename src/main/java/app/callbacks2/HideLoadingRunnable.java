/*
 * Runnable that dismisses the progress dialog on the email verification screen.
 * EmailVerificationCallback posts it to the UI thread once a response body parses.
 */
package app.callbacks2;

public class HideLoadingRunnable implements Runnable {
    public final EmailVerificationCallback parent;

    public HideLoadingRunnable(EmailVerificationCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
    }
}
