/*
 * Shows the server message from a parsed APIResponse as an error on the change-password screen. It
 * is posted to the UI thread for a 400 response.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.ChangePasswordActivity;
import com.braravia.asiamalls.model.APIResponse;

public class ChangePasswordMessageTask implements Runnable {

    /**
     * The parsed body whose message is shown; the callback checks it for null before building this
     * task.
     */
    public final APIResponse response;
    public final ChangePasswordCallback owner;

    public ChangePasswordMessageTask(ChangePasswordCallback owner, APIResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        ChangePasswordActivity.displayErrorMessage(owner.activity, response.getMessage());
    }
}
