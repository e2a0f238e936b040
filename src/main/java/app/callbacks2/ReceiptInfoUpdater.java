/*
 * Runs on the UI thread after a receipt info response. It copies the response's URL into the
 * AppealActivity's transaction history and shows its reason text.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.model.ReceiptInfoResponse;

public class ReceiptInfoUpdater
        implements Runnable
{

    @Override
    public void run()
    {
        // response.getData() must be non-null. Otherwise this throws on the UI thread.
        AppealActivity.getTransactionHistory(callback.activity).setReceiptURL(response.getData().getUrl());
        AppealActivity.getReasonTextView(callback.activity).setText(response.getData().getReason());
    }

    public final ReceiptInfoResponse response;
    public final AppealResponseCallback callback;

    public ReceiptInfoUpdater(AppealResponseCallback appealresponsecallback, ReceiptInfoResponse receiptinforesponse)
    {
        callback = appealresponsecallback;
        response = receiptinforesponse;
    }
}
