/*
 * Dismisses the progress dialog on the owning AmperkzRedeemCallback's activity, then shows an
 * ExpandableTextDialog titled "Error" with the APIResponse's message. The dismissal comes first,
 * so no progress dialog is left open under the error.
 */
package app.callbacks2;

import com.braravia.asiamalls.model.APIResponse;

import app.dialog2.ExpandableTextDialog;

public class ErrorMessageRunnable implements Runnable {
    public final AmperkzRedeemCallback owner;
    public final APIResponse response;

    public ErrorMessageRunnable(AmperkzRedeemCallback owner, APIResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        ExpandableTextDialog dialog = new ExpandableTextDialog(owner.activity, "Error", response.getMessage());
        dialog.show();
    }
}
