/*
 * On a tap, starts VoucherOutletActivity with an explicit intent built from the
 * RedeemVoucherFragment's context and started through the fragment.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.VoucherOutletActivity;

public class VoucherOutletClickListener2 implements View.OnClickListener {
    public final RedeemVoucherFragment owner;

    public VoucherOutletClickListener2(RedeemVoucherFragment redeemVoucherFragment) {
        this.owner = redeemVoucherFragment;
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.context, VoucherOutletActivity.class);
        owner.startActivity(intent);
    }

}
