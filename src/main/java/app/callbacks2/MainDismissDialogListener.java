/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.braravia.asiamalls.activity.MainActivity;

public class MainDismissDialogListener implements DialogInterface.OnClickListener {
    public MainDismissDialogListener(MainActivity a) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No other state changes, so the screen stays as it was before the dialog.
        dialog.dismiss();
    }
}
