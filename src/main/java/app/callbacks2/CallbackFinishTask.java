/*
 * Runnable that dismisses the progress dialog on the activity reached through the RedeemCallback
 * owner's outer field.
 */
package app.callbacks2;

public class CallbackFinishTask implements Runnable {

    public final RedeemCallback owner;

    public CallbackFinishTask(RedeemCallback owner){
        this.owner = owner;
    }

    @Override public void run() {
        owner.outer.activity.dismissProgressDialog();
    }
}
