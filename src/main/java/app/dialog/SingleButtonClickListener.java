/*
 * Dismisses the owning SingleButtonDialog when its button is clicked, then calls the callback's
 * onCancel if a callback was given.
 */
package app.dialog;

import android.view.View;

public class SingleButtonClickListener implements View.OnClickListener {
    private final SingleButtonDialog dialog;

    public SingleButtonClickListener(SingleButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (dialog.getListener() != null)
            dialog.getListener().onCancel();
    }
}
