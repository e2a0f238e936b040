/*
 * Routes both outcomes of the redeem voucher request to the UI thread. An IOException goes to
 * IoErrorDisplay. Any HTTP response goes to RedeemResultRunnable, which checks for success itself.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

public class RedeemVoucherCallback3
        implements g_2
{

    @Override
    public void a(f_2 call, IOException ioexception)
    {
        activity.runOnUiThread(new IoErrorDisplay(this, ioexception));
    }

    @Override
    public void a(f_2 call, J httpresponse)
    {
        activity.runOnUiThread(new RedeemResultRunnable(this, httpresponse));
    }

    public final RedeemVoucherDetailsActivity activity;

    public RedeemVoucherCallback3(RedeemVoucherDetailsActivity redeemvoucherdetailsactivity)
    {
        activity = redeemvoucherdetailsactivity;
    }
}
