/*
 * Dialog button handler that only dismisses the dialog it belongs to.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.braravia.asiamalls.activity.MainActivity;

public class MainCancelDialogListener implements DialogInterface.OnClickListener {
    public MainCancelDialogListener(MainActivity a) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing is the only effect, whichever button index arrives in which.
        dialog.dismiss();
    }
}
