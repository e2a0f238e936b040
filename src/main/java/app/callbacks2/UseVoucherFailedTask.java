package app.callbacks2;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

public class UseVoucherFailedTask implements Runnable {

    public final UseVoucherCallback callback;

    public UseVoucherFailedTask(UseVoucherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Posted for a non-successful status. The wrong-password dialog is shown before the progress
        // dialog closes.
        UseVoucherDetailsActivity.showPasswordError(callback.activity);
        callback.activity.dismissProgressDialog();
    }
}
