/*
 * On click, switches MyEvoucherActivity to its USED tab through the static selectTab.
 * ValidVoucherClickListener does the same for the VALID tab.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MyEvoucherActivity;

public class UsedVoucherClickListener implements View.OnClickListener {
    public final MyEvoucherActivity activity;

    public UsedVoucherClickListener(MyEvoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MyEvoucherActivity.selectTab(activity, MyEvoucherActivity.TabType.USED);
    }
}
