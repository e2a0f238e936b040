/*
 * Failure path for IuNumberViewerCallback. It dismisses the progress dialog, then calls
 * setIuNumberText with false and an empty string, the same arguments the result task uses when no
 * IU comes back.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.IUNumberViewerActivity;

public class IuNumberViewerFailTask implements Runnable {

    public final IuNumberViewerCallback owner;

    public IuNumberViewerFailTask(IuNumberViewerCallback owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.dismissProgressDialog();
        IUNumberViewerActivity.setIuNumberText(owner.activity, false, "");
    }
}
