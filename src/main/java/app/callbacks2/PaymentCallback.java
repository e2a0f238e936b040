/*
 * Handles the payment gateway request of BuyVoucherDetailsActivity. A successful response is
 * parsed with Gson into a PaymentGatewayResponse and stored on the activity. Its url and returnUrl
 * are then sent to PaymentGatewayActivity. A network failure posts FinishTask instead.
 */
package app.callbacks2;

import android.content.Intent;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;
import com.braravia.asiamalls.activity.PaymentGatewayActivity;
import com.braravia.asiamalls.model.PaymentGatewayResponse;
import com.google.gson.Gson;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

public class PaymentCallback implements g_2
{

    @Override
    public void a(f_2 call, IOException exception)
    {
        // An IOException skips the progress dismissal below and runs FinishTask on the UI thread
        // instead.
        activity.runOnUiThread(new FinishTask(this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException
    {
        if(response.j()) {
            PaymentGatewayResponse payment = new Gson().fromJson(response.g.o(), PaymentGatewayResponse.class);
            BuyVoucherDetailsActivity.setPaymentGatewayResponse(activity, payment);
            Intent intent = new Intent();
            // The response is read back from the activity rather than from the local variable.
            // Both values come from its payment gateway object.
            intent.putExtra("url", BuyVoucherDetailsActivity.getPaymentGatewayResponse(activity).getPaymentGateway().getUrl());
            intent.putExtra("returnUrl", BuyVoucherDetailsActivity.getPaymentGatewayResponse(activity).getPaymentGateway().getReturnUrl());
            BaseActivity baseactivity = activity;
            // Request code 2001 is the code under which the activity receives
            // PaymentGatewayActivity's result.
            baseactivity.startActivityWithExtrasForResult(baseactivity, PaymentGatewayActivity.class, intent, 2001);
        } else {
            response.g.close();
        }
        // Runs after both branches, so progress is cleared whether or not the response succeeded.
        activity.runOnUiThread(new BuyVoucherHideProgress(this));
    }

    public final BuyVoucherDetailsActivity activity;

    public PaymentCallback(BuyVoucherDetailsActivity buyvoucherdetailsactivity)
    {
        activity = buyvoucherdetailsactivity;
    }
}
