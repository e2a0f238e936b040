/*
 * Dismisses the dialog that was clicked, whichever button fired, and holds no state.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
