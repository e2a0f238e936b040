/*
 * Runs on the UI thread for a successful registration response. It always dismisses progress, but
 * refreshes the activity's data only when the HTTP code is exactly 200.
 */
package app.callbacks2;

import h.Response;

public class LoginSuccessRunnable implements Runnable {
    public final RegistrationApiCallback owner;
    public final Response result;

    public LoginSuccessRunnable(RegistrationApiCallback owner, Response result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.owner.dismissProgressDialog();
        if (result.code == 200) {
            owner.owner.onDataRefreshed();
        }
    }
}
