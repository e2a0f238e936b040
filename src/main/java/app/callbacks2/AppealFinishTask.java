/*
 * Runnable posted for a sent appeal. It calls AppealActivity.onAppealSent on the owner's activity
 * first, then dismisses that activity's progress dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.AppealActivity;

public class AppealFinishTask implements Runnable {
    public final AppealCallback2 owner;

    public AppealFinishTask(AppealCallback2 owner){
        this.owner = owner;
    }

    @Override public void run() {
        AppealActivity.onAppealSent(owner.activity);
        owner.activity.dismissProgressDialog();
    }
}
