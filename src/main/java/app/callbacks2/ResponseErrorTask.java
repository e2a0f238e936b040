/*
 * UI runnable for an ActivityApiCallback. It dismisses the owner's progress dialog and, only for
 * status 400, passes the parsed error to the owner's onTextChanged.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

public class ResponseErrorTask implements Runnable {

    public final ActivityApiCallback owner;
    public final h.J response;
    public final APIResponse response2;

    public ResponseErrorTask(ActivityApiCallback owner, h.J response, APIResponse response2) {
        this.owner = owner;
        this.response = response;
        this.response2 = response2;
    }

    @Override
    public void run() {
        owner.owner.dismissProgressDialog();
        // Any other status, such as 500, only dismisses the dialog.
        if (response.c_4 == 400) {
            owner.owner.onTextChanged(response2.getError());
        }
    }
}
