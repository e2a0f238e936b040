/*
 * Dismisses the owning DualButtonDialog on click, then calls its callback's onCancel if a callback
 * was given.
 */
package app.dialog;

import android.view.View;

public class NoClickListener implements View.OnClickListener {
    private final DualButtonDialog dialog;

    public NoClickListener(DualButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.getListener() != null)
            dialog.getListener().onCancel();
    }
}
