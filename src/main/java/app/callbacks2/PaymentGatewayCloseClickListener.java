/*
 * On click, sets RESULT_OK and then leaves through onBackPressed. The result must be set before
 * the activity finishes for the caller to receive it.
 */
package app.callbacks2;

import android.app.Activity;
import android.view.View;

import com.braravia.asiamalls.activity.PaymentGatewayActivity;

public class PaymentGatewayCloseClickListener implements View.OnClickListener {
    public final PaymentGatewayActivity activity;

    public PaymentGatewayCloseClickListener(PaymentGatewayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
    }
}
