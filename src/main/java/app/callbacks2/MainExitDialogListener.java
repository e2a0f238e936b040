/*
 * Button listener for a dialog on the main screen.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.content.Intent;

import com.braravia.asiamalls.activity.MainActivity;

public class MainExitDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // -2 is DialogInterface.BUTTON_NEGATIVE, which only dismisses the dialog; -1 is
        // BUTTON_POSITIVE, which finishes the activity; any other button value does nothing.
        if (which != -2) {
            if (which == -1) {
                Intent intent = new Intent();
                intent.addFlags(335544320);
                intent.addFlags(1073741824);
                activity.finish();
            }
        } else {
            dialog.dismiss();
        }
    }
}
