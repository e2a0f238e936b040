/*
 * Dialog button handler that only closes the dialog; the long-click listener given to the
 * constructor is not kept.
 */
package app.ui.adapters;

import android.content.DialogInterface;

public class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(final NotificationLongClickListener notificationLongClickListener) {
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
