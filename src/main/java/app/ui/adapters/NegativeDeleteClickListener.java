/*
 * Confirm-button handler for the notification delete dialog. It shows a progress dialog on the
 * adapter's context, which must be a BaseActivity, then sends the delete request for the
 * long-pressed notification. NotificationDeleteCallback later closes that progress dialog.
 */
package app.ui.adapters;

import android.content.DialogInterface;

import app.callbacks2.BaseActivity;

public class NegativeDeleteClickListener implements DialogInterface.OnClickListener {
    public final NotificationLongClickListener listener;

    public NegativeDeleteClickListener(final NotificationLongClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        ((BaseActivity) NotificationAdapter.getContext(this.listener.adapter)).showProgressDialog("Removing notification...");
        NotificationAdapter.deleteNotification(this.listener.adapter, this.listener.notification);
        dialogInterface.dismiss();
    }
}
