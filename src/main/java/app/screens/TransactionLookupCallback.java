/*
 * Callback for a transaction lookup made by TransactionHistoryFragment. An IOException posts
 * ReloadVouchersTask when an activity is attached. When response.j() is true, Gson parses
 * response.g.o() into TransactionData for TransactionHistoryTask on the UI thread. Otherwise, or
 * if parsing or posting throws, RedeemFailureTask is posted.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;
import com.google.gson.Gson;

import java.io.IOException;

public class TransactionLookupCallback implements h.g_2 {
    final TransactionHistoryFragment fragment;

    TransactionLookupCallback(TransactionHistoryFragment sc) {
        this.fragment = sc;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        android.app.Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ReloadVouchersTask(this));
        }
    }

    @Override
    public void a(h.f_2 call, h.J response) {
        try {
            if (response.j()) {
                //Success
                TransactionData data = new Gson().fromJson(response.g.o(), TransactionData.class);
                this.fragment.getActivity().runOnUiThread(new TransactionHistoryTask(this, data));

            } else {
                //Failure
                response.g.close();
                // response.g is closed only on this path; the success path reads it instead.
                this.fragment.getActivity().runOnUiThread(new RedeemFailureTask(this));
            }
        }catch (Exception e){
            e.printStackTrace();
            if (this.fragment.getActivity() != null) {
                this.fragment.getActivity().runOnUiThread(new RedeemFailureTask(this));
            }
        }
    }
}
