/*
 * Posted when the sign-in reply is not successful; it only hides the progress dialog.
 */
package app.callbacks2;

public class SignInFailureRunnable implements Runnable {
    public final SignInResponseCallback owner;

    public SignInFailureRunnable(SignInResponseCallback signInResponseCallback) {
        owner = signInResponseCallback;
    }

    @Override
    public void run() {
        // No error message is shown on this path.
        owner.activity.dismissProgressDialog();
    }
}
