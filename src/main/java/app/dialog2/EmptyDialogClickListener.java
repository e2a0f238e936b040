/*
 * Does nothing on click. As an AlertDialog button, the dialog's own button handling still closes
 * it.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
