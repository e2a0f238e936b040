/*
 * Handles the buttons of the dialog that CarparkWalletTask shows. Confirming sends a back press to
 * the host activity, and cancelling opens IUNumberActivity for a result. The fragment is reached
 * through the parent task's field.
 */
package app.screens;

import android.content.Intent;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;

import com.braravia.asiamalls.activity.IUNumberActivity;

class CarparkWalletDialogListener implements SingleButtonDialog.SingleButtonCallback {
    private final CarparkWalletTask parent;

    CarparkWalletDialogListener(CarparkWalletTask m) {
        this.parent = m;
    }

    /**
     * Assumes the fragment's context is a BaseActivity; any other context throws
     * ClassCastException here.
     */
    @Override
    public void onConfirm() {
        ((BaseActivity) this.parent.fragment.getContext()).onBackPressed();
    }

    @Override
    public void onCancel() {
        Intent intent = new Intent();
        intent.putExtra("FROM", "carpark");

        // The "FROM" extra and request code 100 go out with the launch, so the result can be
        // matched when it returns to the fragment.
        this.parent.fragment.startActivityForResultWithExtras(this.parent.fragment.getContext(), IUNumberActivity.class, intent, 100);
    }
}
