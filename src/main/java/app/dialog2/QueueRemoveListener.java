/*
 * Removes the selected queue entry after confirmation. It closes the MembershipRequiredDialog,
 * shows a progress dialog, builds a DeleteQueueRequest for the queue adapter's selected position
 * and submits it through the application's spice manager with a BookingCancelCallback.
 */
package app.dialog2;

import android.view.View;

import app.api.request.DeleteQueueRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.BookingAdapter;

import c.s.a.a.e.k_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.QueueListActivity;

public class QueueRemoveListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public QueueRemoveListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        BookingAdapter adapter = ((QueueListActivity) dialog.activity).queueAdapter;
        // The position is captured once and passed to both the request and the callback, so later
        // selection changes do not affect this removal.
        int position = adapter.selectedPosition;
        ((BaseActivity) adapter.context).showProgressDialog("Removing queue detail...");
        // This uses the adapter's context, which must be a BaseActivity for the progress dialog
        // cast and the source of the application context.
        k_2 deleteQueueRequest = new DeleteQueueRequest(adapter.context, position);
        // This assigns the retry policy from SdkUtil.createRetryPolicy to the request's i field
        // before it is submitted.
        deleteQueueRequest.i = SdkUtil.createRetryPolicy();
        ((DataController) adapter.context.getApplicationContext()).ensureSpiceManager().a(deleteQueueRequest, null, -1L, adapter.new BookingCancelCallback(position));
    }

}
