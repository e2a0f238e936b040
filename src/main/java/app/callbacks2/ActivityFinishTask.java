/*
 * Runnable that dismisses the progress dialog on the activity reached through its AppealCallback2
 * owner.
 */
package app.callbacks2;

public class ActivityFinishTask implements Runnable {
    public final AppealCallback2 owner;

    public ActivityFinishTask(AppealCallback2 owner){
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.dismissProgressDialog();
    }
}
