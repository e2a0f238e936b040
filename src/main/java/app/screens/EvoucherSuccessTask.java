package app.screens;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

/**
 * Runs on the UI thread after a successful gifting notification. It dismisses the progress dialog
 * opened by requestVoucherDetail, then shows the notify bar with a true status for the voucher.
 * The host must be a MyEvoucherActivity.
 */
class EvoucherSuccessTask implements Runnable {
    private final EvoucherCallback callback;

    EvoucherSuccessTask(EvoucherCallback mb) {
        this.callback = mb;
    }

    @Override
    public void run() {
        ((BaseActivity) this.callback.fragment.context).dismissProgressDialog();
        ((MyEvoucherActivity) this.callback.fragment.getActivity()).showNotify(true, this.callback.voucherId);
        ((MyEvoucherActivity) this.callback.fragment.getActivity()).showNotifyBar();
    }
}
