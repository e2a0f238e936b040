/*
 * Callback for the IU number screen's dialog. Confirming does nothing. Cancelling sets RESULT_OK
 * on the activity and then triggers back navigation, so the result is set before the activity goes
 * back.
 */
package app.callbacks2;

import android.app.Activity;

import com.braravia.asiamalls.activity.IUNumberActivity;

import app.dialog.SingleButtonDialog;

public class IuNumberDialogCallback implements SingleButtonDialog.SingleButtonCallback {
    public final IUNumberActivity activity;

    public IuNumberDialogCallback(IUNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // do nothing
    }

    @Override
    public void onCancel() {
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
