/*
 * Dismisses the owning DualButtonDialog on click, then calls its callback's onConfirm if a
 * callback was given.
 */
package app.dialog;

import android.view.View;

public class YesClickListener implements View.OnClickListener {
    private final DualButtonDialog dialog;

    public YesClickListener(DualButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.getListener() != null)
            dialog.getListener().onConfirm();
    }
}
