/*
 * Handles keys for SingleButtonDialog: the back key dismisses the dialog and calls the callback's
 * onConfirm. Every key, back or not, returns true and so counts as consumed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

public class SingleButtonKeyListener implements DialogInterface.OnKeyListener {
    private final SingleButtonDialog dialog;

    public SingleButtonKeyListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dismiss();
            if (this.dialog.getListener() != null)
                this.dialog.getListener().onConfirm();
        }
        return true;
    }
}
