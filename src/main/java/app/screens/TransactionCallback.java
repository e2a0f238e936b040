/*
 * Handles the outcome of a transaction list request for a TransactionListFragment; every path
 * hands a runnable to the activity's UI thread. An IOException posts HistoryRefreshEndRunnable;
 * when response.j() is true Gson maps response.g.o() to TransactionData for
 * TransactionHistoryRunnable2, otherwise response.g is closed and TransactionRefreshEndRunnable is
 * posted.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class TransactionCallback implements g_2 {
    public final TransactionListFragment fragment;

    public TransactionCallback(TransactionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 call, IOException e) {
        // Any exception, such as getActivity() returning null after the fragment detaches, is only
        // printed.
        try {
            fragment.getActivity().runOnUiThread(new HistoryRefreshEndRunnable(this));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void a(f_2 call, J response) {
        try {
            if (response.j()) {
                Gson gson = new Gson();
                TransactionData transactionData = gson.fromJson(response.g.o(), TransactionData.class);

                fragment.getActivity().runOnUiThread(new TransactionHistoryRunnable2(this, transactionData));

            } else {
                response.g.close();
                fragment.getActivity().runOnUiThread(new TransactionRefreshEndRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
