package app.callbacks2;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import app.dialog.PasswordInputDialog;

/**
 * Leaves the voucher details when the dialog is cancelled
 */
public class UseVoucherDetailsDialogCallback implements PasswordInputDialog.PasswordCallback {

    //The activity instance
    public final UseVoucherDetailsActivity activity;

    /**
     * Constructor
     */
    public UseVoucherDetailsDialogCallback(UseVoucherDetailsActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Confirming sends the code with the typed password.
     */
    @Override
    public void onConfirm() {
        UseVoucherDetailsActivity.loadQrCode(activity);
    }

    /**
     * Cancelling the password prompt leaves the voucher details screen rather than staying on it.
     */
    @Override
    public void onCancel() {

        //Leaving the voucher details
        activity.finish();
    }
}
