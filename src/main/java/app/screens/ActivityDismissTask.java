/*
 * When run, dismisses the progress dialog of the activity hosting the callback's fragment; that
 * activity must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class ActivityDismissTask implements Runnable {
    public final VoucherLimitCallback2 host;

    public ActivityDismissTask(VoucherLimitCallback2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        ((BaseActivity)host.fragment.getActivity()).dismissProgressDialog();
    }
}
