/*
 * Dismisses the BuyVoucherDetailsActivity progress dialog on the UI thread once PaymentCallback
 * has handled a response.
 */
package app.callbacks2;

public class BuyVoucherHideProgress
        implements Runnable
{

    @Override
    public void run()
    {
        callback.activity.dismissProgressDialog();
    }

    public final PaymentCallback callback;

    public BuyVoucherHideProgress(PaymentCallback paymentcallback)
    {
        callback = paymentcallback;
    }
}
