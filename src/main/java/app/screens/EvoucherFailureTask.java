/*
 * Runs on the UI thread when the gifting notification is not accepted. It dismisses the progress
 * dialog opened by requestVoucherDetail, then shows the notify bar with a false status for the
 * voucher. The host must be a MyEvoucherActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

class EvoucherFailureTask implements Runnable {
    private final EvoucherCallback callback;

    EvoucherFailureTask(EvoucherCallback mb) {
        this.callback = mb;
    }

    @Override
    public void run() {
        ((BaseActivity) this.callback.fragment.context).dismissProgressDialog();
        ((MyEvoucherActivity) this.callback.fragment.getActivity()).showNotify(false, this.callback.voucherId);
        ((MyEvoucherActivity) this.callback.fragment.getActivity()).showNotifyBar();
    }
}
