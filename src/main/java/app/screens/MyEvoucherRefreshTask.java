package app.screens;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

import app.callbacks2.BaseActivity;

/**
 * Runnable that first dismisses the progress dialog on the owning callback's fragment context. It
 * then tells the hosting MyEvoucherActivity to show a notice for that callback's voucher id and to
 * reveal its notify bar. Both casts require those host types.
 */
public class MyEvoucherRefreshTask implements Runnable {
    public final EvoucherCallback owner;


    public MyEvoucherRefreshTask(EvoucherCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.fragment.context).dismissProgressDialog();

        ((MyEvoucherActivity) owner.fragment.getActivity()).showNotify(false, owner.voucherId);
        ((MyEvoucherActivity) owner.fragment.getActivity()).showNotifyBar();
    }
}
