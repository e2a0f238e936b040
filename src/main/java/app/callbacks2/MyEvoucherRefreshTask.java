/*
 * Runnable that calls hideNotifyBar on the e-voucher activity, so hiding the bar can be posted or
 * delayed.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

public class MyEvoucherRefreshTask implements Runnable {

    public final MyEvoucherActivity activity;

    public MyEvoucherRefreshTask(MyEvoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.hideNotifyBar();
    }
}
