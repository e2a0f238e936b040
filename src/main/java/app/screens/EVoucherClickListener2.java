/*
 * Handles a tap on the browse e-voucher entry. It logs an analytics event first, then shows a
 * membership prompt to users with no stored profile, or opens RedeemListActivity on its redeem
 * fragment for users who have one.
 */
package app.screens;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemListActivity;
import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class EVoucherClickListener2 implements View.OnClickListener
{
    public final EVoucherSelectorFragment fragment;

    public EVoucherClickListener2(final EVoucherSelectorFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view)
    {
        ((BaseActivity) fragment.context).logAnalyticsEvent("E-voucher", "EVoucher  Tap Browse EVoucher", false);
        // Users without a profile only get the MembershipDialog, tagged "evoucher" with the
        // non-member message, and the list screen is not opened. Both casts need the fragment's
        // context to be a BaseActivity, or they throw ClassCastException.
        if (!AppUtils.hasProfile(fragment.context))
        {
            String message = fragment.context.getString(R.string.non_member_e_voucher_dialog_content);
            MembershipDialog dialog = new MembershipDialog((BaseActivity) fragment.context, "evoucher", message);
            dialog.show();
        }
        else
        {
            Context context = fragment.context;
            Intent intent = new Intent(context, RedeemListActivity.class);
            // The fragment's startActivity opens the list with redeemFragmentTag passed under
            // fragmentKey.
            intent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.redeemFragmentTag);
            fragment.startActivity(intent, null);
        }

    }
}
