/*
 * Handles a failed registration response on the UI thread. The progress dialog is always
 * dismissed. Only a 400 response passes the APIResponse error to the activity's onTextChanged;
 * other codes show nothing further.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

import h.Response;

public class ShowVerifyErrorRunnable implements Runnable {
    public final RegistrationApiCallback owner;
    public final Response result;
    public final APIResponse response;

    public ShowVerifyErrorRunnable(RegistrationApiCallback owner, Response result, APIResponse response) {
        this.owner = owner;
        this.result = result;
        this.response = response;
    }

    @Override
    public void run() {
        owner.owner.dismissProgressDialog();
        if (result.code == 400) {
            owner.owner.onTextChanged(response.getError());
        }
    }
}
