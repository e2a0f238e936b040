/*
 * Turns the outcome of a voucher request into a UI update. When j() is true, the J overload parses
 * the body into VoucherData with Gson and posts VoucherLoadedRunnable. When j() is false, it
 * closes the body and posts VoucherResponseErrorRunnable. The IOException overload posts
 * VoucherFailureRunnable.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherData;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class VoucherDataCallback implements g_2 {
    public final VoucherListFragment2 fragment;

    public VoucherDataCallback(VoucherListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 call, IOException e) {
        android.app.Activity host = fragment.getActivity();
        // A detached fragment has no activity, so nothing is posted.
        if (host != null) {
            host.runOnUiThread(new VoucherFailureRunnable(this));
        }
    }

    @Override
    public void a(f_2 call, J response) {
        // A parse failure is printed and posted as a failure, so the dialog and spinner
        // are dismissed.
        try {
            if (response.j()) {
                Gson gson = new Gson();
                VoucherData voucherData = gson.fromJson(response.g.o(), VoucherData.class);
                // If getActivity() is null here, the exception goes to the catch below, which
                // posts nothing when there is no activity.
                fragment.getActivity().runOnUiThread(new VoucherLoadedRunnable(this, voucherData));
            } else {
                response.g.close();
                fragment.getActivity().runOnUiThread(new VoucherResponseErrorRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            android.app.Activity host = fragment.getActivity();
            if (host != null) {
                host.runOnUiThread(new VoucherFailureRunnable(this));
            }
        }
    }
}
