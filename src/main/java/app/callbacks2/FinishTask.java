/*
 * Runnable that dismisses the progress dialog on the PaymentCallback owner's activity.
 */
package app.callbacks2;

public class FinishTask implements Runnable {
    public final PaymentCallback owner;

    public FinishTask(PaymentCallback owner){
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.dismissProgressDialog();
    }
}
