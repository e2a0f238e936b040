/*
 * Fallback that AmperkzRedeemCallback posts when the error reply cannot be read or parsed. It
 * dismisses the progress dialog and shows an ExpandableTextDialog titled Error with the generic
 * error string.
 */
package app.callbacks2;

import app.dialog2.ExpandableTextDialog;

import sg.com.asiamalls.android.R;

public class RedeemErrorTask implements Runnable {

    public final AmperkzRedeemCallback owner;

    public RedeemErrorTask(AmperkzRedeemCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        ExpandableTextDialog dialog1 = new ExpandableTextDialog(owner.activity, "Error",
                owner.activity.getString(R.string.msg_error_generic));
        dialog1.show();
    }
}
