/*
 * Voucher tap handler. When VoucherAdapter.canAfford accepts the voucher's point cost, it logs an
 * analytics event, puts the voucher as Gson JSON in the "voucher" extra and starts a redeem or
 * purchase screen for a result with slide animations. The adapter's flags pick both the target
 * activity and the activity class its context is cast to, so they must match the screen hosting
 * the adapter.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.PurchaseVoucherActivity;
import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
import com.braravia.asiamalls.activity.RedeemListActivity;
import com.braravia.asiamalls.activity.RedeemVoucherActivity;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

public class VoucherClickListener implements View.OnClickListener {
    public final VoucherAdapter adapter;
    public final Voucher voucher;

    public VoucherClickListener(VoucherAdapter adapter, Voucher voucher) {
        this.adapter = adapter;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View view) {
        // The points string is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. When canAfford returns false, the tap is ignored.
        if (VoucherAdapter.canAfford(adapter, Integer.valueOf(voucher.getPoints()))) {
            ((BaseActivity) VoucherAdapter.getContext(adapter)).logAnalyticsEvent("Redeem List",
                    "Redeem List  Tap Voucher", false);

            Voucher voucherReward = voucher;

            Intent intent;

            // showDivider chooses the destination: false opens the redeem screen, true opens the
            // purchase screen.
            if (!adapter.showDivider) {
                intent = new Intent(adapter.context, RedeemVoucherActivity.class);
            } else {
                intent = new Intent(adapter.context, PurchaseVoucherActivity.class);
            }

            // The voucher travels as a JSON string rather than a Parcelable, so the receiving
            // screen gets text.
            intent.putExtra("voucher", new Gson().toJson(voucherReward));

            // With hasPoints the context must be a MainActivity. Otherwise showArrow means a
            // RedeemEVoucherTabActivity and its absence a RedeemListActivity, and any other
            // context makes the cast throw ClassCastException.
            if (adapter.hasPoints) {
                ((MainActivity) adapter.context).startActivityForResult(intent, 800);
                ((MainActivity) adapter.context).overridePendingTransition(R.anim.enter, R.anim.exit);
            } else {
                if (adapter.showArrow) {
                    ((RedeemEVoucherTabActivity) adapter.context).startActivityForResult(intent, 800);
                    ((RedeemEVoucherTabActivity) adapter.context).overridePendingTransition(R.anim.enter, R.anim.exit);
                } else {
                    ((RedeemListActivity) adapter.context).startActivityForResult(intent, 800);
                    ((RedeemListActivity) adapter.context).overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        }
    }
}
