/*
 * Handles each transaction history page reply for TransactionHistoryFragment. A j() reply is
 * parsed to TransactionData, the fragment's page counter goes up by one, and
 * TransactionHistoryRunnable applies the data on the UI thread; other replies close the body and
 * post TransactionEmptyRunnable. A network failure, or any exception while handling a reply, posts
 * RefreshFailureTask.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;
import com.google.gson.Gson;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

public class TransactionHistoryCallback implements g_2 {
    public final TransactionHistoryFragment owner;

    public TransactionHistoryCallback(TransactionHistoryFragment transactionHistoryFragment) {
        this.owner = transactionHistoryFragment;
    }


    @Override
    public void a(f_2 call, IOException exception) {
        // This path posts without checking that the fragment still has an activity.
        owner.getActivity().runOnUiThread(new RefreshFailureTask(this));
    }


    @Override
    public void a(f_2 call, J httpResponse) {
        try {
            if (httpResponse.j()) {
                // The page advances only after parsing. If parsing throws, the catch below prints it
                // and reports the failure through RefreshFailureTask.
                TransactionData transactionData = new Gson().fromJson(httpResponse.g.o(), TransactionData.class);
                // For example, a page of 1 becomes 2 once this reply parses; a parse error leaves
                // it at 1.
                TransactionHistoryFragment.setPage(owner, TransactionHistoryFragment.getPage(owner) + 1);
                owner.getActivity().runOnUiThread(new TransactionHistoryRunnable(this, transactionData));
                return;
            }
            // The body is closed because this branch never reads it.
            httpResponse.g.close();
            owner.getActivity().runOnUiThread(new TransactionEmptyRunnable(this));
        } catch (Exception exception) {
            exception.printStackTrace();
            // Unlike the network-failure path, this one posts only when an activity is still
            // present.
            if (owner.getActivity() != null) {
                owner.getActivity().runOnUiThread(new RefreshFailureTask(this));
            }
        }
    }

}
