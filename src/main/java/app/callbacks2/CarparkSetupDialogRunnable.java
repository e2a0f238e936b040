/*
 * Shows a SingleButtonDialog titled "Carpark$ Setup" with the IUResponse's message and an OK
 * button on the owning IuNumberCallback's activity. The response is captured at construction and
 * read only when run.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;

import com.braravia.asiamalls.model.IUResponse;

public class CarparkSetupDialogRunnable implements Runnable {
    public final IuNumberCallback owner;
    public final IUResponse response;

    public CarparkSetupDialogRunnable(IuNumberCallback owner, IUResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        SingleButtonDialog dialog = new SingleButtonDialog(owner.activity, "Carpark$ Setup", response.getMessage(), "OK", false, null);
        dialog.show();
    }
}
