/*
 * Confirms deletion of the booking selected in a ReservationListActivity. It dismisses the dialog,
 * shows a progress dialog, and passes a DeleteReservationRequest through the application's spice
 * manager together with the adapter's CancelReservationCallback.
 */
package app.dialog2;

import android.view.View;

import app.api.request.DeleteReservationRequest;
import app.ui.adapters.BookingListAdapter;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.ReservationListActivity;

public class DeleteReservationListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public DeleteReservationListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Both the dialog's host and the adapter's context are cast to ReservationListActivity, so
        // each must be of that type.
        BookingListAdapter adapter = ((ReservationListActivity) dialog.getActivity()).adapter;
        // The adapter's selectedId is given to both the request and the callback.
        int imageId = adapter.selectedId;
        ((ReservationListActivity) adapter.context).showProgressDialog("Deleting reservation");

        DeleteReservationRequest deleteReservationRequest = new DeleteReservationRequest(adapter.context, imageId);
        deleteReservationRequest.i = app.tracking.SdkUtil.createRetryPolicy();

        ((DataController) adapter.context.getApplicationContext()).ensureSpiceManager().a(deleteReservationRequest, null, -1L, adapter.new CancelReservationCallback(imageId));
    }
}
