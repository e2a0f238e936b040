/*
 * Dialog button listener that dismisses its dialog for any button index; the activity argument is
 * ignored.
 */
package app.callbacks2;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public DismissDialogListener(BaseActivity activity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
