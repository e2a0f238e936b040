/*
 * Callback for the gifting-notification request sent by EvoucherListFragment.requestVoucherDetail.
 * It keeps the fragment and voucher id for the UI-thread tasks it posts. An IOException posts
 * MyEvoucherRefreshTask if an activity is attached. A response posts the success or failure task,
 * chosen by response.j().
 */
package app.screens;

import java.io.IOException;

public class EvoucherCallback implements h.g_2 {
    final EvoucherListFragment fragment;
    public final String voucherId;

    EvoucherCallback(EvoucherListFragment nb, String s) {
        this.fragment = nb;
        this.voucherId = s;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new MyEvoucherRefreshTask(this));
    }

    @Override
    public void a(h.f_2 call, h.J response) {
        // response.g is closed before branching, since neither task reads it.
        response.g.close();
        if (response.j()) {
            //Success
            fragment.getActivity().runOnUiThread(new EvoucherSuccessTask(this));
        } else {
            //Failure
            fragment.getActivity().runOnUiThread(new EvoucherFailureTask(this));
        }
    }
}
