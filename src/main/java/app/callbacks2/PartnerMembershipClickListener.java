/*
 * Switches the membership info screen to its PARTNER page on click; MembershipTypeClickListener
 * does the same for the MEMBERSHIP page.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MembershipInfoActivity;

public class PartnerMembershipClickListener implements View.OnClickListener {
    public final MembershipInfoActivity activity;

    public PartnerMembershipClickListener(MembershipInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MembershipInfoActivity.showPageFor(activity, MembershipInfoActivity.MembershipPage.PARTNER);
    }
}
