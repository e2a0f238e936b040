/*
 * Receives the voucher purchase response from OkHttp. A successful body is parsed into a
 * PaymentGatewayResponse and stored on the activity. Its gateway URL and return URL are then
 * passed as extras to PaymentGatewayActivity, which is started for a result with
 * requestPaymentCode. After any HTTP response, successful or not, the progress dialog is closed on
 * the UI thread.
 */
package app.callbacks2;

import android.content.Intent;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.PaymentGatewayActivity;
import com.braravia.asiamalls.model.PaymentGatewayResponse;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class BuyVoucherCallback implements Callback {

    public final BuyVoucherListActivity activity;

    public BuyVoucherCallback(BuyVoucherListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new BuyVoucherFailureTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            PaymentGatewayResponse responseObj = new Gson().fromJson(response.body().string(), PaymentGatewayResponse.class);
            BuyVoucherListActivity.setPaymentGatewayResponse(activity, responseObj);

            Intent intent = new Intent();
            // The values are read back through the getter, so the extras come from the response
            // that was just stored.
            intent.putExtra("url", BuyVoucherListActivity.getPaymentGatewayResponse(activity).getPaymentGateway().getUrl());
            intent.putExtra("returnUrl", BuyVoucherListActivity.getPaymentGatewayResponse(activity).getPaymentGateway().getReturnUrl());

            activity.startActivityWithExtrasForResult(activity, PaymentGatewayActivity.class, intent, BuyVoucherListActivity.requestPaymentCode);
        } else {
            // An unsuccessful status only releases the response, and no error is shown.
            response.close();
        }

        activity.runOnUiThread(new BuyVoucherSuccessTask(this));
    }
}
