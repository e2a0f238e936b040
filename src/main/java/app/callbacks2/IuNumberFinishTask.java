/*
 * Runnable that IuNumberCallback posts last for each response. It dismisses the progress dialog on
 * the owner's activity.
 */
package app.callbacks2;

public class IuNumberFinishTask implements Runnable {

    public final IuNumberCallback owner;

    public IuNumberFinishTask(IuNumberCallback owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.dismissProgressDialog();
    }
}
