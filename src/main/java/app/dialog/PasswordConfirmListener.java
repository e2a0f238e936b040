/*
 * Dismisses the owning PasswordInputDialog on click, then calls its PasswordCallback's onConfirm
 * when a callback is set.
 */
package app.dialog;

import android.view.View;

public class PasswordConfirmListener implements View.OnClickListener {
    private final PasswordInputDialog dialog;

    public PasswordConfirmListener(PasswordInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.getListener() != null)
            dialog.getListener().onConfirm();
    }
}
