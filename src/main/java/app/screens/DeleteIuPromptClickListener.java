package app.screens;

import android.view.View;

import app.dialog.DualButtonDialog;

/**
 * Shows a confirmation dialog with literal texts. Proceeding runs DeleteConfirmCallback, which
 * submits the point conversion.
 */
public class DeleteIuPromptClickListener implements View.OnClickListener {

    public final CarparkPointFragment parent;

    public DeleteIuPromptClickListener(CarparkPointFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        new DualButtonDialog(parent.getContext(), "Are You Sure ?",
                "This process cannot be undone.",
                "PROCEED", "CANCEL", new DeleteConfirmCallback(this))
                .show();
    }
}
