/*
 * Handles a successful verification response on the UI thread. Progress is always dismissed, and
 * only HTTP 200 continues the flow through NewVerifyMobileActivity.continueAfterVerify.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

import h.Response;

public class VerifyMobileSuccessRunnable implements Runnable {
    public final VerifyMobileApiCallback owner;
    public final Response result;

    public VerifyMobileSuccessRunnable(VerifyMobileApiCallback owner, Response result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        if (result.code == 200) {
            NewVerifyMobileActivity.continueAfterVerify(owner.activity);
        }
    }
}
