/*
 * Runnable that ends a PromotionFragment2 load on screen by dismissing the hosting BaseActivity's
 * progress dialog and stopping the fragment's swipe-refresh spinner; TransactionCallback3 posts it
 * after handling a response.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class HideRefreshTask implements Runnable {

    public final TransactionCallback3 callback;

    public HideRefreshTask(TransactionCallback3 transactionCallback3) {

        this.callback = transactionCallback3;
    }

    @Override
    public void run() {
        ((BaseActivity)callback.fragment.getActivity()).dismissProgressDialog();
        PromotionFragment2.getRefreshLayout(callback.fragment).setRefreshing(false);
    }
}
