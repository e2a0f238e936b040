/*
 * Runnable posted once a password-change response body parses, before its status is looked at; it
 * only dismisses the progress dialog.
 */
package app.callbacks2;

public class ChangePasswordSuccessHideTask implements Runnable {

    public final ChangePasswordCallback owner;

    public ChangePasswordSuccessHideTask(ChangePasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
