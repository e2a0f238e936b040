package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemListActivity;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

/**
 * Opens the list of redeemed e-vouchers for members; anyone without a stored profile gets the
 * membership dialog instead.
 */
public class RedeemedClickListener implements View.OnClickListener {

    public final EVoucherSelectorFragment fragment;

    public RedeemedClickListener(EVoucherSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!AppUtils.hasProfile(fragment.context)) {
            String message = fragment.context.getString(R.string.non_member_e_voucher_dialog_content);
            new MembershipDialog((BaseActivity) fragment.context, "evoucher", message).show();
        } else {
            Intent intent = new Intent(fragment.context, RedeemListActivity.class);
            // The voucher tag shows RedeemListFragment, the redeemed vouchers.
            intent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.voucherFragmentTag);
            fragment.startActivity(intent, null);
        }
    }
}
