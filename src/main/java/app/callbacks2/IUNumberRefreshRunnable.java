/*
 * Marks IU number setup as completed on the owning activity before showing setup success, so the
 * flag is already set when the success view appears.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.IUNumberActivity;

public class IUNumberRefreshRunnable implements Runnable {
    public final IuNumberCallback owner;

    public IUNumberRefreshRunnable(IuNumberCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        IUNumberActivity.setSetupCompleted(owner.activity, true);
        IUNumberActivity.showSetupSuccess(owner.activity);
    }
}
