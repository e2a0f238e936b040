/*
 * Handles a failed verification response on the UI thread. Progress is always dismissed. Only a
 * 400 response shows the activity's failure dialog with the APIResponse error text; any other code
 * shows nothing.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;
import com.braravia.asiamalls.model.APIResponse;

import h.Response;

public class VerifyMobileErrorRunnable implements Runnable {
    public final VerifyMobileApiCallback owner;
    public final Response result;
    public final APIResponse response;

    public VerifyMobileErrorRunnable(VerifyMobileApiCallback owner, Response result, APIResponse response) {
        this.owner = owner;
        this.result = result;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        if (result.code == 400) {
            NewVerifyMobileActivity.showFailureDialog(owner.activity, response.getError());
        }
    }
}
