package app.screens;

import app.callbacks2.BaseActivity;

/**
 * Runnable that ends the busy state of the transaction history screen. It dismisses the host's
 * progress dialog and stops the swipe-refresh spinner, leaving the shown list untouched.
 */
public class ReloadVouchersTask implements Runnable {
    public final TransactionLookupCallback parent;


    public ReloadVouchersTask(TransactionLookupCallback callback) {
        parent = callback;
    }

    @Override
    public void run() {
        ((BaseActivity) parent.fragment.getActivity()).dismissProgressDialog();
        TransactionHistoryFragment.getSwipeRefresh(parent.fragment).setRefreshing(false);
    }
}
