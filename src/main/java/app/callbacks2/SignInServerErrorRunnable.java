/*
 * Dismisses the sign-in screen's progress dialog and does nothing else, leaving the user on that
 * screen.
 */
package app.callbacks2;

public class SignInServerErrorRunnable implements Runnable {

    public final SignInCallback owner;

    public SignInServerErrorRunnable(final SignInCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
