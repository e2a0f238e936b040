/*
 * Long-press handler for a notification row. It builds a confirmation dialog on the adapter's
 * context using title and message strings from resources. "YES" is wired to
 * NegativeDeleteClickListener, which deletes this notification, and "NO" to DismissClickListener,
 * which only closes the dialog; the dialog is then shown.
 */
package app.ui.adapters;

import android.content.DialogInterface;
import a.b.k.a.e_3;
import android.view.View;

import com.braravia.asiamalls.model.Notification;

import sg.com.asiamalls.android.R;

public class NotificationLongClickListener implements View.OnLongClickListener {
    public final NotificationAdapter adapter;
    public final Notification notification;

    public NotificationLongClickListener(NotificationAdapter adapter, Notification notification) {
        this.adapter = adapter;
        this.notification = notification;
    }

    @Override
    public boolean onLongClick(View view) {
        a.b.k.a.m.a_2 alertDialog =
            new a.b.k.a.m.a_2(NotificationAdapter.getContext(adapter));
        alertDialog.a_5.f = NotificationAdapter.getContext(adapter).getString(R.string.dialog_booking_delete_confirmation_title);
        alertDialog.a_5.h = NotificationAdapter.getContext(adapter).getString(R.string.dialog_notification_delete_confirmation_msg);

        // Both button handlers get this listener so they can reach the same adapter and
        // notification.
        DialogInterface.OnClickListener deleteListener = new NegativeDeleteClickListener(this);
        e_3.a_2 params = alertDialog.a_5;
        params.i = "YES";
        params.k = deleteListener;

        DialogInterface.OnClickListener negativeListener = new DismissClickListener(this);
        e_3.a_2 params2 = alertDialog.a_5;
        params2.l = "NO";
        params2.n = negativeListener;

        alertDialog.a().show();
        // Returning true marks the long press as handled, so Android does not also fire the row's
        // click listener for the same gesture.
        return true;
    }
}
