/*
 * Dialog button listener that dismisses the AlertDialog given at construction and ignores the
 * interface and button index that the click reports.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener2(final AlertDialog _dialog){
        dialog = _dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialog.dismiss();
    }
}
