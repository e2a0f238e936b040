/*
 * Runnable that IuNumberViewerCallback posts on IOException. It only dismisses the progress dialog
 * on the owner's activity.
 */
package app.callbacks2;

public class IuNumberRefreshTask implements Runnable {

    public final IuNumberViewerCallback owner;

    public IuNumberRefreshTask(IuNumberViewerCallback owner) {
        this.owner = owner;
    }

    @Override public void run() {
        owner.activity.dismissProgressDialog();
    }
}
