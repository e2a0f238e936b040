/*
 * Runnable posted to the UI thread when a password-change call fails or its body cannot be parsed;
 * it only dismisses the progress dialog.
 */
package app.callbacks2;

public class ChangePasswordFailureHideTask implements Runnable {

    public final ChangePasswordCallback owner;

    public ChangePasswordFailureHideTask(ChangePasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
