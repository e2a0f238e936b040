/*
 * Posted when the sign-in request itself fails; it hides the progress dialog and reports nothing
 * else.
 */
package app.callbacks2;

public class SignInHideProgressRunnable implements Runnable {
    public final SignInResponseCallback owner;

    public SignInHideProgressRunnable(SignInResponseCallback signInResponseCallback) {
        owner = signInResponseCallback;
    }

    @Override
    public void run() {
        // Runs on the UI thread because onFailure arrives through runOnUiThread.
        owner.activity.dismissProgressDialog();
    }
}
