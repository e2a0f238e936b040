/*
 * Dismisses the owning TextInputDialog on click, then calls onRefresh on its callback. The
 * callback must be a ReloadCallback, or the cast throws ClassCastException.
 */
package app.dialog;

import android.view.View;

import app.screens.ReloadCallback;

public class TextInputCancelListener implements View.OnClickListener {
    private final TextInputDialog dialog;

    public TextInputCancelListener(TextInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.getListener() != null)
            ((ReloadCallback) dialog.getListener()).onRefresh();
    }
}
