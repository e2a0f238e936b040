/*
 * Handles a PromotionFragment2 request whose body is TransactionData. The IOException overload
 * posts HideProgressRefreshTask if the fragment is still attached. On a response, a successful one
 * is parsed with Gson and handed to TransactionUpdateTask on the UI thread, while an unsuccessful
 * one has response.g closed. HideRefreshTask is posted in both cases.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;
import com.google.gson.Gson;

import android.app.Activity;

import java.io.IOException;

public class TransactionCallback3 implements h.g_2 {

    public final PromotionFragment2 fragment;

    public TransactionCallback3(PromotionFragment2 promotionFragment2) {

        this.fragment = promotionFragment2;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new HideProgressRefreshTask(this));
        }

    }

    @Override
    public void a(h.f_2 call, h.J response) {
        // Any exception, including a JSON parse failure, is logged and the refresh spinner is hidden.
        try {
            if(response.j()){
                final TransactionData transactionData = new Gson().fromJson(response.g.o(),TransactionData.class);
                fragment.getActivity().runOnUiThread(new TransactionUpdateTask(this,transactionData));

            } else {
                response.g.close();
            }
            // Posted after TransactionUpdateTask, so the data update runs before the spinner is
            // hidden.
            fragment.getActivity().runOnUiThread(new HideRefreshTask(this));

        }catch (Exception ex){
            ex.printStackTrace();
            // Null-checked here because a null activity would throw again inside the catch.
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.runOnUiThread(new HideRefreshTask(this));
            }
        }
    }
}
