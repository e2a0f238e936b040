/*
 * Shows a single-button dialog titled "Carpark$ Setup" with the server's IUResponse message and an
 * "OK" button; IuNumberApiCallback posts it for error responses whose body parses.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.IUResponse;

import app.dialog.SingleButtonDialog;

public class IuNumberErrorDialogRunnable implements Runnable {
    public final IuNumberApiCallback owner;
    public final IUResponse response;

    public IuNumberErrorDialogRunnable(IuNumberApiCallback owner, IUResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        new SingleButtonDialog(owner.activity, "Carpark$ Setup", response.getMessage(), "OK", false, null).show();
    }
}
