/*
 * Runnable that shows a proceed-only dialog saying the carpark wallet is not set up, with its
 * buttons handled by CarparkWalletDialogListener. It builds a dialog and reads string resources,
 * so it must run on the UI thread while the fragment is attached.
 */
package app.screens;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

class CarparkWalletTask implements Runnable {
    /**
     * Package-visible so CarparkWalletDialogListener can reach the fragment through this task.
     */
    final CarparkPointFragment fragment;

    CarparkWalletTask(CarparkPointFragment w) {
        this.fragment = w;
    }

    @Override
    public void run() {
        SingleButtonDialog dialog = new SingleButtonDialog(fragment.getContext(),
                fragment.getString(R.string.carpark_wallet_not_setup_title),
                fragment.getString(R.string.carpark_wallet_not_setup_desc),
                fragment.getString(R.string.proceed),
                true,
                new CarparkWalletDialogListener(this)
        );
        dialog.show();
    }
}
