/*
 * Switches the membership info screen to its MEMBERSHIP page on click;
 * PartnerMembershipClickListener does the same for the PARTNER page.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MembershipInfoActivity;

public class MembershipTypeClickListener implements View.OnClickListener {
    public final MembershipInfoActivity activity;

    public MembershipTypeClickListener(MembershipInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MembershipInfoActivity.showPageFor(activity, MembershipInfoActivity.MembershipPage.MEMBERSHIP);
    }
}
