/*
 * Click listener that calls hideNotifyBar on the e-voucher activity, the same call
 * MyEvoucherRefreshTask makes.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

public class MyEvoucherClickListener implements View.OnClickListener {

    public final MyEvoucherActivity activity;

    public MyEvoucherClickListener(MyEvoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.hideNotifyBar();
    }
}
