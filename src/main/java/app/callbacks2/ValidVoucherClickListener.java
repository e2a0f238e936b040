/*
 * On click, switches MyEvoucherActivity to its VALID tab through the static selectTab.
 * UsedVoucherClickListener does the same for the USED tab.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

public class ValidVoucherClickListener implements View.OnClickListener {
    public final MyEvoucherActivity activity;

    public ValidVoucherClickListener(MyEvoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyEvoucherActivity.selectTab(activity, MyEvoucherActivity.TabType.VALID);
    }
}
