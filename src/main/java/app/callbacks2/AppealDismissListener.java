/*
 * Handles a dialog button tap by dismissing the dialog, whichever button was pressed; the activity
 * passed to the constructor is not kept.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.braravia.asiamalls.activity.AppealActivity;

public class AppealDismissListener implements DialogInterface.OnClickListener {
    public AppealDismissListener(final AppealActivity activity) {
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
