/*
 * Handles a redeem voucher response on the UI thread once progress is dismissed. On success it
 * leaves the current screen and opens MyEvoucherActivity on the valid tab. The extras carry a
 * success flag, title, message and the EDEAL voucher type. Any other response is passed to
 * RedeemVoucherDetailsActivity.callShowResult.
 */
package app.callbacks2;

import android.content.Intent;

import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import h.J;
import sg.com.asiamalls.android.R;

public class RedeemResultRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        // Dismissal comes first, so progress is cleared in both branches.
        callback.activity.dismissProgressDialog();
        if(response.j())
        {
            // The current screen is backed out of before MyEvoucherActivity is started. The page
            // and voucher_type extras hold the enum names as strings, for example VALID and EDEAL.
            callback.activity.onBackPressed();
            Intent intent = new Intent();
            intent.putExtra("purchased_success", true);
            intent.putExtra("page", MyEvoucherActivity.TabType.VALID.toString());
            String s = callback.activity.getString(R.string.redeem_success_title);
            intent.putExtra("title", s);
            String s1 = callback.activity.getString(R.string.redeem_edeal_success_msg);
            intent.putExtra("message", s1);
            intent.putExtra("voucher_type", MyEvoucherActivity.VoucherType.EDEAL.toString());
            BaseActivity baseactivity2 = callback.activity;
            baseactivity2.startActivityWithExtras(baseactivity2, MyEvoucherActivity.class, intent);
        } else
        {
            // Otherwise the whole response goes to callShowResult, with the alert label as
            // the dialog title.
            RedeemVoucherDetailsActivity redeemvoucherdetailsactivity = callback.activity;
            String s2 = redeemvoucherdetailsactivity.getString(R.string.label_alert);
            RedeemVoucherDetailsActivity.callShowResult(redeemvoucherdetailsactivity, response, s2);
        }
    }

    public final J response;
    public final RedeemVoucherCallback3 callback;

    public RedeemResultRunnable(RedeemVoucherCallback3 redeemvouchercallback3, J httpresponse)
    {
        callback = redeemvouchercallback3;
        response = httpresponse;
    }
}
