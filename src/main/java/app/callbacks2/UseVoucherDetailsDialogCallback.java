package app.callbacks2;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import app.dialog.PasswordInputDialog;

/**
 * Sends the voucher code with the password from the dialog's OK (btn_yes)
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
     * Confirming needs no action in this callback.
     */
    @Override
    public void onConfirm() {
        //Nothing to do
    }

    /**
     * Called from btn_yes, the dialog's OK: sends the code with the typed password.
     */
    @Override
    public void onCancel() {

        //Sending the code with the password
        UseVoucherDetailsActivity.loadQrCode(activity);
    }
}
