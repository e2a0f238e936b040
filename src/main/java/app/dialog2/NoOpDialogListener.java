/*
 * Ignores the click entirely and keeps no state.
 */
package app.dialog2;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }

}
