/*
 * Callback for the e-voucher list request; each outcome is handed to the UI thread with
 * runOnUiThread. A failed call posts ServerErrorRunnable. When response.j() is true, the body is
 * parsed with Gson into VoucherData and posted to VoucherListRunnable. Any other response goes to
 * ErrorDialogRunnable, which reads the body itself.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherData;
import com.google.gson.Gson;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

public class VoucherCallback implements g_2 {
    public final EvoucherListFragment fragment;

    public VoucherCallback(EvoucherListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(final f_2 call, IOException iOException) {

        // If the fragment has no activity, the exception is printed and nothing is posted.
        try {

            this.fragment.getActivity().runOnUiThread(new ServerErrorRunnable(this, iOException));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(f_2 call, J response) {

        try {

            if (response.j()) {
                Gson gson = new Gson();
                VoucherData lastFullOffersList = gson.fromJson(response.g.o(), VoucherData.class);

                this.fragment.getActivity().runOnUiThread(new VoucherListRunnable(this, lastFullOffersList));
            } else {
                this.fragment.getActivity().runOnUiThread(new ErrorDialogRunnable(this, response));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
